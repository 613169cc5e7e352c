package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's trace of one ad request (not rebuilt here): its key and ad format. */
public class RequestTrace {
    public final String key;
    public final int format;

    public RequestTrace(String key, int format) {
        this.key = key;
        this.format = format;
    }
}
