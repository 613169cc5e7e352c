package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's graph factories over its service module (not rebuilt here). */
public class ProviderH implements Provider2 {
    public final ServiceModule module;

    public ProviderH(ServiceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
