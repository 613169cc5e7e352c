package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdRequestCallback (not rebuilt here). */
public class AdRequestCallback {
    public final RemoteAdRequestClient remoteAdRequestClient;

    public AdRequestCallback(RemoteAdRequestClient remoteAdRequestClient) {
        this.remoteAdRequestClient = remoteAdRequestClient;
    }
}
