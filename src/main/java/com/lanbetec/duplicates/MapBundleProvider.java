/*
 * Builds a new MapBundle on every get from the current values of two providers. The map provider
 * must be a MapProvider, because it is cast before its get is called.
 */
package com.lanbetec.duplicates;

import java.util.Map;

public final class MapBundleProvider implements Provider2 {
    public final Provider3 sourceProvider;
    public final Provider3 mapProvider;

    public MapBundleProvider(Provider3 sourceProvider, Provider3 mapProvider) {
        this.sourceProvider = sourceProvider;
        this.mapProvider = mapProvider;
    }

    public final MapBundle get() {
        BundleSource source = (BundleSource) this.sourceProvider.get();
        Map map = ((MapProvider) this.mapProvider).get();
        return new MapBundle(source, map);
    }
}
