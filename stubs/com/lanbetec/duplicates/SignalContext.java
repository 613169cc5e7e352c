package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's context of one signal collection (not rebuilt here). */
public class SignalContext {
    public Context context;
    public Object payload;
    public Object handle;
    private int index;

    public synchronized int nextIndex() {
        return index++;
    }
}
