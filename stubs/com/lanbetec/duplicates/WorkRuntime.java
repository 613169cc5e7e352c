package com.lanbetec.duplicates;

import androidx.work.impl.WorkDatabase;

/** Stand-in for the work scheduler's manager, under the name its stop runnable uses (not served here). */
public class WorkRuntime {
    public final WorkDatabase database;
    public final WorkProcessor processor;

    public WorkRuntime(WorkDatabase database, WorkProcessor processor) {
        this.database = database;
        this.processor = processor;
    }
}
