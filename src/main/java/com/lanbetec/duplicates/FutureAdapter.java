/*
 * Wraps a SettableFuture behind CacheEngine, passing listener, cancel, state and get calls
 * straight to it. Completion goes through setResult or setException: once a value or exception has
 * been taken, a later attempt returns false and is reported to the app logger as an
 * IllegalStateException instead of throwing.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FutureAdapter implements CacheEngine {

    /**
     * Single future behind every method, created with the adapter and never replaced.
     */
    public final SettableFuture delegate = new SettableFuture();

    /**
     * Returns whether this call completed the future.
     */
    public final boolean setResult(Object result) {
        boolean accepted = this.delegate.set(result);
        if (!accepted) {
            App.instance.logger.report(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return accepted;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public final boolean setException(Throwable throwable) {
        boolean accepted = this.delegate.setException(throwable);
        if (!accepted) {
            App.instance.logger.report(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
        return accepted;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

}
