/*
 * Runs as a task that calls dispatch with the code 3 on the TaskController it was built with.
 */
package com.lanbetec.duplicates;

public final class ReloadTask implements Runnable {
    public final TaskController target;

    public ReloadTask(TaskController controller) {
        this.target = controller;
    }

    @Override
    public final void run() {
        this.target.dispatch(3);
    }
}
