package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's graph factories over its service module (not rebuilt here). */
public class ProviderG implements Provider2 {
    public final ServiceModule module;

    public ProviderG(ServiceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
