package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's locator of its debug-menu handler (not rebuilt here). */
public class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public ScanHandler handler;
}
