package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CallbackRunner (not rebuilt here). */
public class CallbackRunner {
    public final CacheEngine cacheEngine;
    public final Callback callback;

    public CallbackRunner(CacheEngine cacheEngine, Callback callback) {
        this.cacheEngine = cacheEngine;
        this.callback = callback;
    }
}
