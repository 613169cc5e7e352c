package com.lanbetec.duplicates;

/** The log tag of the location scan. */
public final class LOCATION {

    public static final String TAG = "LOCATION";

    private LOCATION() {
    }
}
