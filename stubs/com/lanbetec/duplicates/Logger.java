package com.lanbetec.duplicates;

import android.util.Log;

/** Stand-in for the container parser's logger (not served here): it logs at debug level under the class name. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
