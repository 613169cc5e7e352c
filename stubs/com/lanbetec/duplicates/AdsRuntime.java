package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's runtime holder of its flags (not rebuilt here). */
public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdFlagStore flags = new AdFlagStore();
}
