/*
 * Provider that builds a new SupplierImpl on each get, from the context provider's listener and
 * the fixed default ExecutorPool; the execution provider argument is never stored.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class SupplierProvider implements Provider2 {
  public final Provider3 contextProvider;

  public SupplierProvider(Provider3 contextProvider,
      Provider3 executionProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    MetricsListener context = (MetricsListener) contextProvider.get();
    ExecutionService execution = ExecutorPool.DEFAULT;
    Objects.requireNonNull(execution, "Cannot return null from a non-@Nullable @Provides method");
    return new SupplierImpl(context, execution);
  }
}
