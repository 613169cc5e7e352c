package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of native ad data (not rebuilt here). */
public class AdDataHolder {
    public NativeAdData data;
}
