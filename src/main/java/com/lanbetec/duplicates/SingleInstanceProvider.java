/*
 * Returns the shared AdExecutors executor service, throwing NullPointerException with a message if
 * it has not been set.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class SingleInstanceProvider implements Provider2 {
    public final Object get() {
        AdExecutorService executor = AdExecutors.executorService;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }
}
