package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's flag definitions (not rebuilt here), each with its default. */
public class AdsFlags {
    public static final AdFlag METADATA_ENABLED = new AdFlag("gads:video:metadata:enabled", false);
    public static final AdFlag RESPONSE_INFO_ENABLED = new AdFlag("gads:response_info:enabled", false);
    public static final ConfigFlag SESSION_LIMITS = new ConfigFlag("gads:session_limits:enabled", false);
    public static final AdFlag UNWRAP_ENABLED = new AdFlag("gads:unwrap:enabled", false);
    public static final AdFlag activityTimeout = new AdFlag("gads:activity_timeout_ms", 3000L);
    public static final AdFlag chunkedToken = new AdFlag("gads:token:chunked", false);
    public static final AdFlag frameInterval = new AdFlag("gads:video:frame_interval_ms", 16L);
    public static final AdFlag pingAllUris = new AdFlag("gads:ping_all_uris", false);
    public static final AdsFlagKey secondarySourceEnabled = new AdsFlagKey("gads:secondary_source:enabled", false);
    public static final AdFlag signalsTimeoutSeconds = new AdFlag("gads:signals:timeout_seconds", 5);
    public static final AdFlag testModeFlag = new AdFlag("gads:test_mode:enabled", false);

    /** Flags come from no server here, so there is nothing to load. */
    public static void initialize(Context context) {
    }
}
