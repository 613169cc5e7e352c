package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's runnable of an executor task (not rebuilt here): it runs the task. */
public class AdTaskRunnable implements Runnable {
    public final ExecutorTask task;

    public AdTaskRunnable(ExecutorTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
