/*
 * Gives the measurement code its clock, flag values, preferences and a worker-thread check.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

/** Stand-in for the measurement SDK's runtime (not served here): its worker thread check, preferences, clock and config. */
public class AnalyticsRuntime {
    public final Context context;
    public final Clock clock = new Clock();
    public final Config config = new Config();
    public final Looper workerLooper;
    public boolean recordingDisabled;
    private Preferences preferences;

    public AnalyticsRuntime(Context context, Looper workerLooper) {
        this.context = context;
        this.workerLooper = workerLooper;
    }

    public Scheduler getScheduler() {
        return new Scheduler();
    }

    public boolean isRecordingDisabled() {
        return recordingDisabled;
    }

    public synchronized Preferences getPreferences() {
        if (preferences == null) {
            preferences = new Preferences(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        }
        return preferences;
    }

    /** Checks which thread the caller is on. */
    public class Scheduler {
        public void checkOnWorkerThread() {
            if (Looper.myLooper() != workerLooper) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The wall clock. */
    public static class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** Flag values, read from the flags' defaults. */
    public static class Config {
        /**
         * Ignores appId and gives each flag's default in this stub, where the measurement SDK
         * reads the value configured for the app.
         */
        public long getLong(String appId, Flags.Flag flag) {
            return ((Number) flag.get(null)).longValue();
        }
    }

    /** The preferences the deferred deep link is kept in. */
    public static class Preferences {
        public final StringPref deepLinkUri;
        public final LongPref deepLinkTimestamp;

        public Preferences(SharedPreferences prefs) {
            deepLinkUri = new StringPref(prefs, "deferred_attribution_cache");
            deepLinkTimestamp = new LongPref(prefs, "deferred_attribution_cache_timestamp");
        }
    }

    /** One string preference. */
    public static class StringPref {
        public final SharedPreferences prefs;
        public final String key;

        public StringPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** One long preference. */
    public static class LongPref {
        public final SharedPreferences prefs;
        public final String key;

        public LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() {
            return prefs.getLong(key, 0L);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
