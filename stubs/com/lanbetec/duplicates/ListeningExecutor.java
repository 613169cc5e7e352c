package com.lanbetec.duplicates;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the ads SDK's listening decorator of an executor (not rebuilt here). */
public class ListeningExecutor extends AbstractExecutorService implements ProviderRegistry {
    public final Executor delegate;

    public ListeningExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public CacheEngine create(Callable task) {
        FutureAdapterImpl future = new FutureAdapterImpl();
        execute(() -> {
            try {
                future.setResult(task.call());
            } catch (Exception e) {
                future.setException(e);
            }
        });
        return future;
    }

    @Override
    public CacheEngine schedule(Runnable task) {
        return create(() -> {
            task.run();
            return null;
        });
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        if (delegate instanceof ExecutorService) {
            ((ExecutorService) delegate).shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate instanceof ExecutorService ? ((ExecutorService) delegate).shutdownNow() : Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return delegate instanceof ExecutorService && ((ExecutorService) delegate).isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate instanceof ExecutorService && ((ExecutorService) delegate).isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return !(delegate instanceof ExecutorService) || ((ExecutorService) delegate).awaitTermination(timeout, unit);
    }
}
