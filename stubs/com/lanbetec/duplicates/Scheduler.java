package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a library's scheduler (not served here): its clock, executor and context. */
public class Scheduler {
    public final DefaultClock clock;
    public final ScheduledExecutorService executor;
    public final Context context;

    public Scheduler(DefaultClock clock, ScheduledExecutorService executor, Context context) {
        this.clock = clock;
        this.executor = executor;
        this.context = context;
    }
}
