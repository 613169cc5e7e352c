package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's configuration of an ad request: ad unit, size and request (not rebuilt here). */
public class RequestConfig {
    public final String adUnitId;
    public final AdSizeSpec adSize;
    public final AdRequestInfo request;

    public RequestConfig(String adUnitId, AdSizeSpec adSize, AdRequestInfo request) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.request = request;
    }

    @Override
    public String toString() {
        return adUnitId + "/" + adSize;
    }
}
