package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the work scheduler's registry of constraint trackers (not served here). */
public class TrackerRegistry {
    private static TrackerRegistry instance;

    public final ConnectionTracker networkTracker;

    public TrackerRegistry(Context context) {
        this.networkTracker = new ConnectionTracker(context);
    }

    public static synchronized TrackerRegistry getInstance(Context context, WorkTaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerRegistry(context);
        }
        return instance;
    }
}
