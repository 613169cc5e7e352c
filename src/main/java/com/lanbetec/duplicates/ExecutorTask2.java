/*
 * When run, hands the wrapped task's doWork to that task's own executor, so the work does not run
 * on the calling thread.
 */
package com.lanbetec.duplicates;

public final class ExecutorTask2 implements Runnable {
    public final ExecutorWork task;

    @Override
    public final void run() {
        ExecutorWork task = this.task;
        task.executor.execute(() -> task.doWork());
    }

    public ExecutorTask2(ExecutorWork task) {
        this.task = task;
    }
}
