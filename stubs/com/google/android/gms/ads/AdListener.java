package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK (not rebuilt here): what a view or loader tells of its ad. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
