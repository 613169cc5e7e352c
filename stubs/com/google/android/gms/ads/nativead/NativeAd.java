package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile ads SDK's native ad (not rebuilt here): an empty ad. */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
