package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdViewHolderDelegate (not rebuilt here). */
public class NativeAdViewHolderDelegate {

    public NativeAdViewHolderDelegate(android.view.View view, java.util.HashMap hashMap1, java.util.HashMap hashMap2) {
    }
}
