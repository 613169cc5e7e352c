package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's internal ad error, a code and a message (not rebuilt here). */
public class AdError extends Exception {
    public final int code;

    public AdError(int code, String message) {
        super(message);
        this.code = code;
    }
}
