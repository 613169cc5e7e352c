package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's unit of work bound to its executor (not rebuilt here). */
public abstract class ExecutorWork {
    public Executor executor;

    public abstract void doWork();
}
