package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's request configuration builder of one loader (not rebuilt here). */
public class LoadTracker extends RequestConfigBuilder {
}
