package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's last graph factory, over three providers and a module one (not rebuilt here). */
public class ProviderI implements Provider2 {
    public final Provider3[] sources;

    public ProviderI(Provider3 aggregator, Provider3 events, Provider3 clock, Provider3 module) {
        this.sources = new Provider3[] {aggregator, events, clock, module};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
