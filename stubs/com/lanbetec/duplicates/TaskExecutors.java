package com.lanbetec.duplicates;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for play-services' shared task executors (not rebuilt here). */
public class TaskExecutors {
    public static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();
}
