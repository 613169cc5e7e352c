package com.lanbetec.duplicates;

import java.util.concurrent.Callable;

/** Stand-in for play-services' callable that does a worker's item of work (not rebuilt here). */
public class WorkCallable implements Callable<Object> {
    public final BackgroundWorker worker;
    public final WorkItem item;

    public WorkCallable(BackgroundWorker worker, WorkItem item) {
        this.worker = worker;
        this.item = item;
    }

    @Override
    public Object call() throws Exception {
        return item.run();
    }
}
