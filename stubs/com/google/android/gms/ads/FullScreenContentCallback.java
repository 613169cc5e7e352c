package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK (not rebuilt here): what a full-screen ad tells of itself. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
