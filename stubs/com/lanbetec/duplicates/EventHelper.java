package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventHelper (not rebuilt here). */
public class EventHelper {
    public final H5AdsEventListener h5AdsEventListener;

    public EventHelper(H5AdsEventListener h5AdsEventListener) {
        this.h5AdsEventListener = h5AdsEventListener;
    }
}
