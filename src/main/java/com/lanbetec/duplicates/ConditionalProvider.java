/*
 * Supplies a value bound to the shared AdExecutors registry, and a runtime flag picks the value's
 * source. Each get() calls the primary provider first, then the registry check, then the secondary
 * provider. A null registry throws a NullPointerException before the secondary provider is
 * reached. When the secondarySourceEnabled flag is true, the secondary value is wrapped; otherwise
 * the primary DefaultHolder is.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class ConditionalProvider implements InstanceFactory {
 public final InstanceProvider primaryProvider;
 public final InstanceProvider secondaryProvider;

 @Override 
 public final Object get() {
  DefaultHolder defaultValue = (DefaultHolder) primaryProvider.get();
  ProviderRegistry registry = AdExecutors.registry;
  Objects.requireNonNull(registry, "Cannot return null from a non-@Nullable @Provides method");
  Object flagHolder = secondaryProvider.get();
  AdsFlagKey flagKey = AdsFlags.secondarySourceEnabled;
  return ((Boolean) AdsSettings.instance.flags.get(flagKey)).booleanValue() ? new ExecutorBoundValue(flagHolder,registry) : new ExecutorBoundValue(defaultValue,registry);
 }

 public ConditionalProvider(InstanceProvider A, InstanceProvider B, InstanceProvider C) {
  this.primaryProvider=A;
  this.secondaryProvider=C;
 }
}
