/*
 * Handles the load result for the third and last interstitial slot. Success stores the ad in
 * InterstitialAds.thirdAd, sets PackApplication.thirdAdLoaded and attaches a full-screen callback
 * for slot 3. Failure clears the slot and flag without starting another load.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class ThirdLoadListener extends InterstitialAdLoadCallback {
    public final Context context;

    public ThirdLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("FirebaseRemoteConfigLog", error.getMessage());
        InterstitialAds.thirdAd = null;
        PackApplication.thirdAdLoaded = false;
        // No retry is scheduled here; a new third-slot load comes from stoploading or from a
        // second-slot failure.
        Log.d("InterstitialAds", "Interstitial3-Error" + error.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAds.thirdAd = obj;
        PackApplication.thirdAdLoaded = true;
        Log.d("InterstitialAds", "Interstitial3-LoadAd");
        InterstitialAds.thirdAd.setFullScreenContentCallback(new InterstitialContentCallback(context, 3));
    }
}
