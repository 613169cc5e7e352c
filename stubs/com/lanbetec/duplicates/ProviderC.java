package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's graph factory of its reporter (not rebuilt here). */
public class ProviderC implements Provider2 {
    public final Provider3[] sources;

    public ProviderC(Provider3 cache, Provider3 storage, Provider3 first, Provider3 scheduler, Provider3 second) {
        this.sources = new Provider3[] {cache, storage, first, scheduler, second};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
