package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CallbackRunner (not rebuilt here). */
public class CallbackRunner {

    public CallbackRunner(CacheEngine cacheEngine, Callback callback1) {
    }
}
