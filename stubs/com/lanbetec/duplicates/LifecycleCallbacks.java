package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's activity lifecycle callbacks (not served here): the tracker they report to. */
public class LifecycleCallbacks {
    public final TrackerHost host;

    public LifecycleCallbacks(TrackerHost host) {
        this.host = host;
    }
}
