package com.lanbetec.duplicates;

/** Stand-in for a library's view-model state (not served here): a state code and a released flag. */
public class ViewModelState {
    public int state;
    public boolean released;

    public void release() {
        released = true;
    }
}
