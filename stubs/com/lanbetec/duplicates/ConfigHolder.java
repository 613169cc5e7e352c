package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of the H5 ads listener provider (not rebuilt here). */
public class ConfigHolder implements Provider2 {
    public Provider3 listenerProvider;

    @Override
    public Object get() {
        return listenerProvider.get();
    }
}
