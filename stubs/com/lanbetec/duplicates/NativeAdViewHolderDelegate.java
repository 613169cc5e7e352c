package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdViewHolderDelegate (not rebuilt here). */
public class NativeAdViewHolderDelegate {
    public final android.view.View view;
    public final java.util.HashMap hashMap;
    public final java.util.HashMap hashMap2;

    public NativeAdViewHolderDelegate(android.view.View view, java.util.HashMap hashMap, java.util.HashMap hashMap2) {
        this.view = view;
        this.hashMap = hashMap;
        this.hashMap2 = hashMap2;
    }
}
