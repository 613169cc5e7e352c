/*
 * Cancels whatever task a TaskHolder currently holds, doing nothing if it holds none.
 */
package com.lanbetec.duplicates;

public final class CancelTaskRunnable implements Runnable {
    public final TaskHolder owner;

    public CancelTaskRunnable(TaskHolder taskHolder) {
        this.owner = taskHolder;
    }

    @Override
    public final void run() {
        // The null check and the cancel both happen under owner.lock, so no change made under that
        // lock can fall between them.
        synchronized (owner.lock) {
            PendingTask task = owner.task;
            if (task != null) {
                task.cancel();
            }
        }
    }
}
