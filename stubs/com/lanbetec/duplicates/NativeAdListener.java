package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener of a native ad (not rebuilt here). */
public interface NativeAdListener {
}
