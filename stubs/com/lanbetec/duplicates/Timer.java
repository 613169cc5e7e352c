package com.lanbetec.duplicates;

import java.util.concurrent.ScheduledFuture;

/** Stand-in for the ads SDK's refresh timer (not rebuilt here). */
public abstract class Timer {
    public AdClock clock;
    public long durationMillis;
    public boolean paused;
    public long remainingMillis;
    public ScheduledFuture<?> scheduledTask;

    public abstract void schedule(long delayMillis);
}
