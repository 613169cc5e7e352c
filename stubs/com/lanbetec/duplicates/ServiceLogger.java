package com.lanbetec.duplicates;

import android.util.Log;

/** Stand-in for the measurement SDK's logger (not served here): its verbose level logs under the tag. */
public class ServiceLogger {
    public final Level verbose;

    public ServiceLogger(String tag) {
        this.verbose = new Level(tag);
    }

    /** One log level. */
    public static class Level {
        public final String tag;

        public Level(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.v(tag, message);
        }

        public void log(String message, Object arg) {
            Log.v(tag, message + ": " + arg);
        }
    }
}
