package com.lanbetec.duplicates;

import java.util.concurrent.Callable;

/** Stand-in for the ads SDK's listening executor service (not rebuilt here). */
public interface ProviderRegistry extends AdExecutorService {

    /** Runs the task on this executor; the future completes with its result. */
    CacheEngine create(Callable task);

    /** Runs the task on this executor; the future completes when it has run. */
    CacheEngine schedule(Runnable task);
}
