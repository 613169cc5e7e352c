package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class ThirdLoadListener extends InterstitialLoadCallback {
    public final Context context;

    public ThirdLoadListener(Context context) {
        this.context = context;
    }

    /**
     * Last link in the chain: a failure clears the slot and flag and starts no further load.
     */
    @Override
    public void onLoadFailed(LoadError error) {
        Log.i("FirebaseRemoteConfigLog", error.message);
        InterstitialAds.thirdAd = null;
        PackApplication.thirdAdLoaded = false;
        Log.d("InterstitialAds", "Interstitial3-Error" + error.message);
    }

    /**
     * The ad is stored and flagged, so stoploading skips this slot.
     */
    @Override
    public void onLoaded(Object obj) {
        InterstitialAds.thirdAd = (LoadedInterstitial) obj;
        PackApplication.thirdAdLoaded = true;
        Log.d("InterstitialAds", "Interstitial3-LoadAd");
        InterstitialAds.thirdAd.setContentCallback(new ThirdContentCallback(this));
    }
}
