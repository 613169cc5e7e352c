/*
 * Runs SerialTask objects one at a time, in submission order, on a single-thread pool. enqueue
 * records itself as each task's owner, queues the task and starts it only when nothing is current.
 * startNext polls the next task and executes it, and leaves current null once the queue is empty.
 */
package com.lanbetec.duplicates;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskExecutor {
    public final ArrayDeque pending = new ArrayDeque();
    public SerialTask current = null;
    public final BlockingQueue workQueue = new LinkedBlockingQueue();
    /**
     * Core and maximum pool size are both 1, with a 1-second keep-alive.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    public final void enqueue(SerialTask task) {
        task.owner = this;
        this.pending.add(task);
        if (this.current == null) {
            startNext();
        }
    }

    public final void startNext() {
        SerialTask task = (SerialTask) this.pending.poll();
        this.current = task;
        if (task != null) {
            task.executeOnExecutor(this.executor);
        }
    }
}
