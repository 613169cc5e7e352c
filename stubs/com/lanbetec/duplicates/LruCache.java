package com.lanbetec.duplicates;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the image loader's LRU cache (not served here): it keeps the most recently used entries up to its size. */
public class LruCache<K, V> {
    public final long maxSize;
    public final LinkedHashMap<K, V> entries = new LinkedHashMap<>(16, 0.75f, true);

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = entries.put(key, value);
        while (entries.size() > maxSize) {
            Map.Entry<K, V> eldest = entries.entrySet().iterator().next();
            entries.remove(eldest.getKey());
        }
        return previous;
    }
}
