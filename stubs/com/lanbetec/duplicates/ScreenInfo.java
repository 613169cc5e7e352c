package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's screen result receiver (not served here): it keeps the result delivered. */
public class ScreenInfo {
    public Object result;

    public void deliverResult(Object result) {
        this.result = result;
    }
}
