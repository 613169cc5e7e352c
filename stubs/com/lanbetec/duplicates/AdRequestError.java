package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's error of an ad request, by code (not rebuilt here). */
public class AdRequestError extends Exception {
    public final int code;

    public AdRequestError(int code) {
        super("Ad request failed with code " + code);
        this.code = code;
    }
}
