package com.lanbetec.duplicates;

/** Stand-in for a library's cancellable pending task (not served here). */
public class PendingTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
