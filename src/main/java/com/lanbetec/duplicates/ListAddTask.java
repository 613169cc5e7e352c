/*
 * Under the target's lock, it queues the pending value itself while target.results is null;
 * otherwise it resolves the value with get and adds the result.
 */
package com.lanbetec.duplicates;

/**
 * A task to add a computed object to the list.
 */
public final class ListAddTask implements Runnable {
    public final ListTarget target;
    public final PendingValue source;

    public ListAddTask(ListTarget target, PendingValue source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        synchronized (target) {
            if (target.results == null) {
                target.pending.add(source);
            } else {
                target.results.add(source.get());
            }
        }
    }
}
