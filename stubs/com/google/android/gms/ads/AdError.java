package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK (not rebuilt here): why an ad failed. */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
