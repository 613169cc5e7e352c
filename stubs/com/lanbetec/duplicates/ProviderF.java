package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's graph factory that aggregates eight providers (not rebuilt here). */
public class ProviderF implements Provider2 {
    public final Provider3[] sources;

    public ProviderF(Provider3 a, Provider3 b, Provider3 c, Provider3 d, Provider3 e, Provider3 f, Provider3 g, Provider3 h) {
        this.sources = new Provider3[] {a, b, c, d, e, f, g, h};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
