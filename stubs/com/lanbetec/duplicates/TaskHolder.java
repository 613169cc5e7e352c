package com.lanbetec.duplicates;

/** Stand-in for a library's holder of a pending task and the lock that guards it (not served here). */
public class TaskHolder {
    public final Object lock = new Object();
    public PendingTask task;
}
