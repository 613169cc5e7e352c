/*
 * Provider that builds a new DependentService on each get call, wrapping the object fetched from
 * the source. That object is cast to ServiceDependency, so any other type throws
 * ClassCastException.
 */
package com.lanbetec.duplicates;

public final class ProviderImpl implements LazyProvider {
    public final DependencyProvider source;

    public ProviderImpl(DependencyProvider source) {
        this.source = source;
    }

    @Override // com.lanbetec.duplicates.LazyProvider
    public final Object get() {
        ServiceDependency dependency = (ServiceDependency) this.source.get();
        return new DependentService(dependency);
    }
}
