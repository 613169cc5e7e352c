/*
 * Declares a callback for coded events carrying text, and for progress values.
 */
package com.lanbetec.duplicates;

public interface EventSink
{

    public abstract void onEvent(int i, long l, String s);

    public abstract void onProgress(int i, long l);
}
