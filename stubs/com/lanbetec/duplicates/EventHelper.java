package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventHelper (not rebuilt here). */
public class EventHelper {

    public EventHelper(H5AdsEventListener h5AdsEventListener) {
    }
}
