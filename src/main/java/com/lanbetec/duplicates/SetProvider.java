/*
 * Builds a Set through SetFactory.createSet from the provider's SetSource and the shared
 * AdExecutors registry. The registry and the resulting set are both checked, and get() throws a
 * NullPointerException with the @Provides message when either one is null.
 */
package com.lanbetec.duplicates;

import java.util.Objects;
import java.util.Set;

public final class SetProvider implements InstanceFactory {
 public final InstanceProvider provider;

 @Override 
 public final Object get() {
 SetSource source = (SetSource) provider.get();
 ProviderRegistry registry = AdExecutors.registry;
 Objects.requireNonNull(registry, "Cannot return null from a non-@Nullable @Provides method");
 Set set = SetFactory.createSet(source, registry);
 Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
 return set;
 }

 public SetProvider(SetFactory factory, InstanceProvider A, InstanceProvider B) {
 this.provider = A;
 }
}
