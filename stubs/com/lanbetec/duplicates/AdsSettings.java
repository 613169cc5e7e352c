package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's settings and some of its flags (not rebuilt here). */
public class AdsSettings {
    public static final AdFlag CERT_CHECKSUM_ENABLED = new AdFlag("gads:signals:cert_checksum:enabled", false);
    public static final AdFlag DEBUG_CERT = new AdFlag("gads:signals:debug_cert", "");
    public static final AdFlag RELEASE_CERT = new AdFlag("gads:signals:release_cert", "");
    public static final AdFlag USE_STORED_CHECKSUM = new AdFlag("gads:signals:stored_checksum:enabled", false);
    public static final AdsSettings instance = new AdsSettings();
    public static final AdsSettings settings = instance;

    public final AdFlagStore flags = new AdFlagStore();
}
