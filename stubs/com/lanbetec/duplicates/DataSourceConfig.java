package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's native ad viewer (not rebuilt here). */
public interface DataSourceConfig {

    NativeAdController getNativeAd();
}
