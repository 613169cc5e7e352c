/*
 * Stops one work item by id inside a single WorkDatabase transaction. It first notes whether the
 * processor is tracking the id. For foreground work it asks the processor to stop that work; for
 * ordinary work it first puts an untracked RUNNING record back to ENQUEUED, then stops it. The
 * result is logged.
 */
package com.lanbetec.duplicates;

import androidx.work.impl.WorkDatabase;

/**
 * A Runnable used to stop a running Worker by id.
 *
 */
public class StopWorkRunnable implements Runnable {

    public static final String TAG = WorkLogger.tag("StopWorkRunnable");

    public final WorkRuntime workManagerImpl;
    public final String workSpecId;
    public final boolean foreground;

    public StopWorkRunnable(
            WorkRuntime workManagerImpl,
            String workSpecId,
            boolean foreground) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        WorkRuntime workManagerImpl = this.workManagerImpl;
        WorkDatabase workDatabase = workManagerImpl.database;
        WorkProcessor processor = workManagerImpl.processor;
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        // The transaction is committed only when every step completes; otherwise endTransaction in
        // the finally block rolls it back.
        workDatabase.beginTransaction();
        try {
            String workSpecId = this.workSpecId;
            boolean isEnqueuedInProcessor;
            // workMap is read under the processor's lock, which gives a consistent view of whether
            // the id is tracked at this moment.
            synchronized (processor.lock) {
                isEnqueuedInProcessor = processor.workMap.containsKey(workSpecId);
            }
            boolean isStopped;
            if (foreground) {
                // The foreground path skips the state reset, so a record that is RUNNING but
                // untracked stays RUNNING.
                isStopped = this.workManagerImpl.processor.stopForegroundWork(this.workSpecId);
            } else {
                // Work the processor does not track but that is still marked as running goes back to the queue
                if (!isEnqueuedInProcessor && ((WorkSpecStoreImpl) workSpecDao).getState(this.workSpecId) == WorkState.RUNNING) {
                    ((WorkSpecStoreImpl) workSpecDao).setState(WorkState.ENQUEUED, this.workSpecId);
                }
                isStopped = this.workManagerImpl.processor.stopWork(this.workSpecId);
            }
            WorkLogger.get().debug(
                    TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                            this.workSpecId,
                            isStopped));
            // Marking success is the last step, so an exception thrown while stopping or logging
            // leaves the state change uncommitted.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
