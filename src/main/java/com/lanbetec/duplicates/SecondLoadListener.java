package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class SecondLoadListener extends InterstitialLoadCallback {
    public final Context context;

    public SecondLoadListener(Context context) {
        this.context = context;
    }

    /**
     * Clears the slot and its flag, then loads the third slot if that is empty and unflagged,
     * continuing the fallback chain.
     */
    @Override
    public void onLoadFailed(LoadError error) {
        Log.i("FirebaseRemoteConfigLog", error.message);
        InterstitialAds.secondAd = null;
        PackApplication.secondAdLoaded = false;
        Log.d("InterstitialAds", "Interstitial2-Error" + error.message);
        if (InterstitialAds.thirdAd == null && !PackApplication.thirdAdLoaded) {
            InterstitialAds.loadThird(this.context);
        }
    }

    /**
     * The ad is stored and flagged before its content callback is attached, so stoploading skips
     * this slot.
     */
    @Override
    public void onLoaded(Object obj) {
        InterstitialAds.secondAd = (LoadedInterstitial) obj;
        PackApplication.secondAdLoaded = true;
        Log.d("InterstitialAds", "Interstitial2-LoadAd");
        InterstitialAds.secondAd.setContentCallback(new SecondContentCallback(this));
    }
}
