package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's runtime holder of its flags (not rebuilt here). */
public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final AdFlagStore flags = new AdFlagStore();
}
