package com.lanbetec.duplicates;

import java.util.concurrent.ExecutionException;

/** Stand-in for the ads SDK's fluent future (Guava's FluentFuture in it; not rebuilt here): it follows another future. */
public class ChainedFuture extends FutureAdapter {

    public static ChainedFuture from(CacheEngine source) {
        ChainedFuture future = new ChainedFuture();
        source.addListener(() -> {
            try {
                future.delegate.set(source.get());
            } catch (ExecutionException e) {
                future.delegate.setException(e.getCause());
            } catch (Exception e) {
                future.delegate.setException(e);
            }
        }, DirectExecutor.INSTANCE);
        return future;
    }
}
