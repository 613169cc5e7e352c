package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's work states, in the order they are stored (not served here). */
public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
