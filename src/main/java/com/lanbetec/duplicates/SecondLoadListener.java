/*
 * Handles the load result for the second interstitial slot. Success stores the ad in
 * InterstitialAds.secondAd, sets PackApplication.secondAdLoaded and attaches a full-screen
 * callback for slot 2. Failure clears both and starts a third-slot load, unless that slot already
 * holds an ad or is flagged as loaded.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class SecondLoadListener extends InterstitialAdLoadCallback {
    public final Context context;

    public SecondLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("FirebaseRemoteConfigLog", error.getMessage());
        InterstitialAds.secondAd = null;
        PackApplication.secondAdLoaded = false;
        Log.d("InterstitialAds", "Interstitial2-Error" + error.getMessage());
        // This check keeps a second-slot failure from starting a duplicate third-slot request.
        if (InterstitialAds.thirdAd == null && !PackApplication.thirdAdLoaded) {
            InterstitialAds.loadThird(this.context);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAds.secondAd = obj;
        PackApplication.secondAdLoaded = true;
        Log.d("InterstitialAds", "Interstitial2-LoadAd");
        InterstitialAds.secondAd.setFullScreenContentCallback(new InterstitialContentCallback(context, 2));
    }
}
