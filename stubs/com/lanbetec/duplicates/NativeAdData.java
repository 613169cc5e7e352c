package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's data of a native ad (not rebuilt here). */
public class NativeAdData {
    public NativeAdListener adListener;
}
