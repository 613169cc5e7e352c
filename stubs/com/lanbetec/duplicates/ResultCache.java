package com.lanbetec.duplicates;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ads SDK's cache of signal results by package (not rebuilt here). */
public class ResultCache {
    private final ConcurrentHashMap<String, AtomicReference<SignalResult>> results = new ConcurrentHashMap<>();

    public AtomicReference<SignalResult> forPackage(String packageName) {
        return results.computeIfAbsent(packageName, key -> new AtomicReference<>());
    }
}
