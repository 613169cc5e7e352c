/*
 * Receives the load result for the first interstitial slot and records it in InterstitialAds and
 * PackApplication. On success it stores the ad, sets the loaded flag and attaches a full-screen
 * callback for slot 1. On failure it clears the slot and flag and starts a second-slot load, so a
 * failure moves on from slot one to slot two.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class FirstLoadListener extends InterstitialAdLoadCallback {
    public final Context context;

    public FirstLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("FirebaseRemoteConfigLog", error.getMessage());
        InterstitialAds.firstAd = null;
        PackApplication app = PackApplication.instance;
        PackApplication.firstAdLoaded = false;
        Log.d("InterstitialAds", "Interstitial1-Error" + error.getMessage());
        // Starts the second load only when that slot holds no ad and is not flagged as loaded,
        // which avoids a duplicate request.
        if (InterstitialAds.secondAd == null && !PackApplication.secondAdLoaded) {
            InterstitialAds.loadSecond(this.context);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAds.firstAd = obj;
        PackApplication.firstAdLoaded = true;
        PackApplication app = PackApplication.instance;
        Log.d("InterstitialAds", "Interstitial1-LoadAd");
        // The content callback is attached right after the ad is stored, and it is given the slot
        // number 1 that matches this listener.
        InterstitialAds.firstAd.setFullScreenContentCallback(new InterstitialContentCallback(context, 1));
    }
}
