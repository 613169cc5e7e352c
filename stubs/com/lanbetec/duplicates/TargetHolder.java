package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's target of delivered ad results, with its tag (not rebuilt here). */
public class TargetHolder {
    public static int state;
    public ResultPoster sink;
    public String tag;

    public void deliver(ResultHandler handler) {
        handler.handle(this);
    }
}
