package com.lanbetec.duplicates;

import android.content.Intent;

/**
 * Stand-in for the cloud SDK's global settings (the licence key and the sign-in redirect). The
 * service can't be had here, so its licence server is this class and always refuses.
 */
public class CloudRailConfig {
    /** The app's licence key; the app ships none. */
    public static String licenceKey;
    /** The last sign-in redirect the app handed back. */
    public static Intent pendingIntent;

    /** Asks the licence server about the key before a cloud call; its answer is always a refusal. */
    static CloudException askLicenceServer(String service) {
        if (licenceKey == null || licenceKey.trim().isEmpty() || licenceKey.startsWith("[")) {
            return new CloudException(service + ": the licence server refused the request: no licence key is set.");
        }
        return new CloudException(service + ": the licence server refused the licence key.");
    }
}
