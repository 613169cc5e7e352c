/*
 * Builds a new Scheduler on each get() call from a fresh DefaultClock, the executor from
 * executorProvider and the context from contextProvider. The constructor does not store its first
 * argument.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Factory {
    public final Provider executorProvider;
    public final Provider contextProvider;

    public SchedulerFactory(Provider unused, Provider executorProvider2, Provider contextProvider2) {
        this.executorProvider = executorProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public final Object get() {
        DefaultClock clock = new DefaultClock();
        ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
        // contextProvider must be an AppContextProvider, otherwise the cast throws
        // ClassCastException; the context comes from getContext() rather than get().
        Context context = ((AppContextProvider) contextProvider).getContext();
        return new Scheduler(clock, executor, context);
    }
}
