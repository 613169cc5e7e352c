package com.lanbetec.duplicates;

import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the work scheduler's processor (not served here): it tracks the work it has started. */
public class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, WorkerParameters.a> workMap = new HashMap<>();

    public boolean startWork(String workSpecId, WorkerParameters.a extras) {
        synchronized (lock) {
            if (workMap.containsKey(workSpecId)) {
                return false;
            }
            // Only records the id, where WorkManager's processor also builds and starts a worker
            // for it.
            workMap.put(workSpecId, extras);
            return true;
        }
    }

    public boolean stopWork(String workSpecId) {
        synchronized (lock) {
            return workMap.remove(workSpecId) != null;
        }
    }

    public boolean stopForegroundWork(String workSpecId) {
        return stopWork(workSpecId);
    }
}
