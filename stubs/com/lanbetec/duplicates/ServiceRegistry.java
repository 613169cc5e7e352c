package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's registry of shared services and its service module (not rebuilt
 * here). The shared one is the one DefaultHolder keeps; its services are not set up here.
 */
public class ServiceRegistry {
    public static ServiceRegistry instance = DefaultHolder.instance;

    public RequestUtils utils;
    public PrefsWriter prefsWriter;
    public RegistryComponent component;
    public ConfigSourceHolder configSource;
    public ScreenStateOwner screenStateOwner;
    public Provider3 H2;
    public Provider3 I2;
    public Provider3 J2;
    public Provider3 K2;
    public Provider3 U2;
    public Provider3 V2;
    public Provider3 W2;
    public Provider3 X2;
    public Provider3 Y2;
    public Provider3 Z2;
    public Provider3 l1;
    public Provider3 o;
    public Provider3 r2;
    public Provider3 s2;
}
