package com.lanbetec.duplicates;

import android.util.Log;

/** Stand-in for the work scheduler's logger (not served here): it logs at debug level. */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static String tag(String name) {
        return "WM-" + name;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
