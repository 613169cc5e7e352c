package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExecutorPool (not rebuilt here). */
public class ExecutorPool {
    public static ExecutionService DEFAULT;
}
