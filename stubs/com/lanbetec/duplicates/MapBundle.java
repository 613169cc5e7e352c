package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MapBundle (not rebuilt here). */
public class MapBundle {
    public final BundleSource bundleSource;
    public final java.util.Map map;

    public MapBundle(BundleSource bundleSource, java.util.Map map) {
        this.bundleSource = bundleSource;
        this.map = map;
    }
}
