/*
 * Provider that takes the ServiceHolder from another provider and wraps it in a new ServiceWrapper
 * on every get call.
 */
package com.lanbetec.duplicates;

public final class ProviderFactory implements Provider2 {
    public final Provider3 provider;

    public ProviderFactory(ComponentHolder holder, Provider3 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ServiceHolder serviceHolder = (ServiceHolder) provider.get();
        return new ServiceWrapper(serviceHolder);
    }
}
