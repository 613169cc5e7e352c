package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExecutorHolder (not rebuilt here). */
public class ExecutorHolder {
    public static TaskExecutor executor;
}
