package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ads SDK's sink of ad results by key (not rebuilt here): it keeps the last result of each. */
public class ResultSink {
    public final Map<Object, Object> results = new HashMap<>();
    public ValueSaver storage;

    public synchronized void deliver(Object result, Object key) {
        results.put(key, result);
    }

    /** Wraps a result so that it can be delivered; the wrapper keeps it as it is. */
    public static Object wrap(Object result) {
        return result;
    }
}
