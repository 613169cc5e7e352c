package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MapBundle (not rebuilt here). */
public class MapBundle {

    public MapBundle(BundleSource bundleSource, java.util.Map map1) {
    }
}
