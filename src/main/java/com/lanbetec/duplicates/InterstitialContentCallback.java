package com.lanbetec.duplicates;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import gallery.albums.barely.androidgallery.app.PackApplication;

/**
 * Follows one interstitial slot (1, 2 or 3) once it has been shown: the used ad is dropped with
 * its loaded flag, and the slot loads a fresh one.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final Context context;
    public final int slot;

    public InterstitialContentCallback(Context context, int slot) {
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        reload();
    }

    private void reload() {
        if (slot == 1) {
            InterstitialAds.firstAd = null;
            PackApplication.firstAdLoaded = false;
            InterstitialAds.loadFirst(context);
        } else if (slot == 2) {
            InterstitialAds.secondAd = null;
            PackApplication.secondAdLoaded = false;
            InterstitialAds.loadSecond(context);
        } else {
            InterstitialAds.thirdAd = null;
            PackApplication.thirdAdLoaded = false;
            InterstitialAds.loadThird(context);
        }
    }
}
