package com.lanbetec.duplicates;

import android.util.LongSparseArray;

/** Stand-in for the animation library's long-keyed cache (not served here): a sparse array that takes any shader its callers built. */
public class LongCache<T> {
    private final LongSparseArray<Object> entries;

    public LongCache(int initialCapacity) {
        entries = new LongSparseArray<>(initialCapacity);
    }

    @SuppressWarnings("unchecked")
    public T get(long key) {
        return (T) entries.get(key);
    }

    public void put(long key, Object value) {
        entries.put(key, value);
    }

    public void clear() {
        entries.clear();
    }
}
