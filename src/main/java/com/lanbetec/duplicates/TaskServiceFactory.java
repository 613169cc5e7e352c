/*
 * Creates a TaskService on each get() from the static ExecutorHolder.executor and a config from
 * dependencyProvider, which must be a TaskConfigFactory.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class TaskServiceFactory implements Provider2 {
    public final Provider3 moduleProvider;
    public final Provider3 dependencyProvider;

    @Override
    public final Object get() {
        TaskExecutor executor = ExecutorHolder.executor;
        // Fails with NullPointerException and this message if the static executor has not been
        // set.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        TaskConfig config = ((TaskConfigFactory) this.dependencyProvider).get();
        return new TaskService(executor, config);
    }

    public TaskServiceFactory(Provider3 provider, Provider3 provider3) {
        this.moduleProvider = provider;
        this.dependencyProvider = provider3;
    }
}
