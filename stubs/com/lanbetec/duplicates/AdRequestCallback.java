package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdRequestCallback (not rebuilt here). */
public class AdRequestCallback {

    public AdRequestCallback(RemoteAdRequestClient remoteAdRequestClient) {
    }
}
