package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's signal request of a rewarded ad load (not rebuilt here). */
public class SignalRequest implements SignalData {
    public RequestConfig config;

    public SignalRequest(RequestConfig config) {
        this.config = config;
    }
}
