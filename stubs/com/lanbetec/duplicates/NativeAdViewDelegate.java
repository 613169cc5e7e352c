package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NativeAdViewDelegate (not rebuilt here). */
public class NativeAdViewDelegate {
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.FrameLayout frameLayout1;
    public final int c;

    public NativeAdViewDelegate(android.widget.FrameLayout frameLayout, android.widget.FrameLayout frameLayout1, int c) {
        this.frameLayout = frameLayout;
        this.frameLayout1 = frameLayout1;
        this.c = c;
    }
}
