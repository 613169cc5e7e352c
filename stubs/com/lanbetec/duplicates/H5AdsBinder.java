package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal H5AdsBinder (not rebuilt here). */
public class H5AdsBinder {
    public final PrimaryConfig primaryConfig;
    public final EventHelper eventHelper;

    public H5AdsBinder(PrimaryConfig primaryConfig, EventHelper eventHelper) {
        this.primaryConfig = primaryConfig;
        this.eventHelper = eventHelper;
    }
}
