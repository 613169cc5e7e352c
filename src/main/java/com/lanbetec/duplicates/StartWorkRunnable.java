/*
 * Defers starting one work spec to the controller's processor and passes along the given callback.
 * impl.processor is read when run executes, not at construction.
 */
package com.lanbetec.duplicates;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    public WorkController impl;
    public String workSpecId;
    public WorkerParameters.a callback;

    public StartWorkRunnable(
            WorkController impl,
            String workSpecId,
            WorkerParameters.a callback) {
        this.impl = impl;
        this.workSpecId = workSpecId;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.impl.processor.startWork(this.workSpecId, this.callback);
    }
}
