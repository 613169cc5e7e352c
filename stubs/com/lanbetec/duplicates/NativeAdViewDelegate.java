package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdViewDelegate (not rebuilt here). */
public class NativeAdViewDelegate {

    public NativeAdViewDelegate(android.widget.FrameLayout frameLayout, android.widget.FrameLayout frameLayout1, int c) {
    }
}
