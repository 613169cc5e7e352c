/*
 * Provider that, on each get, takes a SessionData2 from the wrapped provider and returns it in a
 * new SessionWrapper, so every call yields a fresh wrapper.
 */
package com.lanbetec.duplicates;

public final class ProviderFactory5 implements Provider2 {

    public final Provider3 provider;

    @Override
    public final Object get() {
        SessionData2 sessionData = (SessionData2) this.provider.get();
        return new SessionWrapper(sessionData);
    }

    public ProviderFactory5(Provider3 provider) {
        this.provider = provider;
    }
}
