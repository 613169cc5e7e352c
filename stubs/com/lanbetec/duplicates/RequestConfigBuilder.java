package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's builder of an ad request configuration (not rebuilt here). */
public class RequestConfigBuilder {
    public String adUnitId;
    public AdSizeSpec adSize;
    public AdRequestInfo request;

    public RequestConfig build() {
        return new RequestConfig(adUnitId, adSize, request);
    }
}
