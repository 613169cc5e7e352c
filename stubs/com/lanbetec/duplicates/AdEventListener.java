package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdEventListener (not rebuilt here). */
public interface AdEventListener {

    void onAdClicked(AdInfo adInfo);

    void onAdLoaded(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onVisibilityChanged(boolean a);
}
