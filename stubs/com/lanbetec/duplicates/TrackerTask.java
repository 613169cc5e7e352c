package com.lanbetec.duplicates;

import android.os.SystemClock;

/** Stand-in for the measurement SDK's task base (not served here): it notes when it was made and runs execute. */
public abstract class TrackerTask implements Runnable {
    public final TrackerHost host;
    public final long timestamp;
    public final long elapsedRealtime;

    public TrackerTask(TrackerHost host, boolean notify) {
        this.host = host;
        this.timestamp = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
