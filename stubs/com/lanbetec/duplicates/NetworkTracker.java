package com.lanbetec.duplicates;

/** Stand-in for the media player's tracker of the network type (not served here). */
public class NetworkTracker {
    public int networkType;

    public static void onNetworkTypeChanged(NetworkTracker tracker, int networkType) {
        tracker.networkType = networkType;
    }
}
