package com.lanbetec.duplicates;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for the ads SDK's listenable future (Guava's ListenableFuture in it; not rebuilt here). */
public interface CacheEngine extends Future {

    void addListener(Runnable listener, Executor executor);
}
