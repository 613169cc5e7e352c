package com.lanbetec.duplicates;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for the ads SDK's future helpers (Guava's Futures in it; not rebuilt here). */
public class FutureUtils {

    public static CacheEngine immediate(Object value) {
        FutureAdapterImpl future = new FutureAdapterImpl();
        future.setResult(value);
        return future;
    }

    /** Applies the function to the value on the executor; a future it returns is followed. */
    public static CacheEngine transform(Object input, Object function, Executor executor) {
        CacheEngine source = (CacheEngine) input;
        FutureAdapterImpl result = new FutureAdapterImpl();
        source.addListener(() -> {
            try {
                // A null from the function completes the result with null here, where Guava's
                // transformAsync fails with a NullPointerException; cancelling the result also
                // never reaches the source.
                complete(result, ((FutureFunction) function).apply(source.get()));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (Exception e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }

    /** On a failure of the given type, the fallback is applied to the error on the executor. */
    public static CacheEngine catching(Object input, Class errorType, Object fallback, Executor executor) {
        CacheEngine source = (CacheEngine) input;
        FutureAdapterImpl result = new FutureAdapterImpl();
        source.addListener(() -> {
            try {
                result.setResult(source.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (!errorType.isInstance(cause)) {
                    result.setException(cause);
                    return;
                }
                try {
                    // As in transform, a null from the fallback becomes a null result, where
                    // Guava's catchingAsync fails instead.
                    complete(result, ((FutureFunction) fallback).apply(cause));
                } catch (Exception inner) {
                    result.setException(inner);
                }
            } catch (Exception e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }

    /** Fails with a TimeoutException unless the future is done within the time. */
    public static ChainedFuture withTimeout(Object input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        ChainedFuture result = ChainedFuture.from((CacheEngine) input);
        scheduler.schedule(() -> result.delegate.setException(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
        return result;
    }

    private static void complete(FutureAdapter result, Object value) {
        if (value instanceof CacheEngine) {
            CacheEngine next = (CacheEngine) value;
            next.addListener(() -> {
                try {
                    result.setResult(next.get());
                } catch (ExecutionException e) {
                    result.setException(e.getCause());
                } catch (Exception e) {
                    result.setException(e);
                }
            }, DirectExecutor.INSTANCE);
        } else {
            result.setResult(value);
        }
    }
}
