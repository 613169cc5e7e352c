package com.lanbetec.duplicates;

import android.util.Log;

/** Stand-in for the ads SDK's error reporter (not rebuilt here): it logs, and sends nothing. */
public class ErrorLogger {

    public void report(Throwable error, String tag) {
        Log.w("Ads", tag, error);
    }
}
