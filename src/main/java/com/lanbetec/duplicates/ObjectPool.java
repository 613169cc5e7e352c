/*
 * Small free list of reusable items: obtain hands out a queued item or creates one with create(),
 * and recycle queues returned items up to 20, dropping any beyond that. Calls are not
 * synchronized, and the ArrayDeque rejects null, so recycle(null) throws when the queue has room.
 */
package com.lanbetec.duplicates;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool<T extends PooledItem> {
    private static final int DEFAULT_MAX_SIZE = 20;
    public final Queue<T> items;

    public abstract T create();

    public ObjectPool() {
        // reading the table makes sure the shared utility class is initialised
        char[] charTable = Util.charTable;
        this.items = new ArrayDeque<>(DEFAULT_MAX_SIZE);
    }

    public T obtain() {
        T item = items.poll();
        return item != null
                ? item
                : create();
    }

    public void recycle(T item) {
        if (items.size() < DEFAULT_MAX_SIZE) {
            items.offer(item);
        }
    }
}
