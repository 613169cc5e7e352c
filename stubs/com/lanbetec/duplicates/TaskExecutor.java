package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TaskExecutor (not rebuilt here). */
public interface TaskExecutor {
}
