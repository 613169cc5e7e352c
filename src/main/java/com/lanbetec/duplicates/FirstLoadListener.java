package com.lanbetec.duplicates;

import android.content.Context;
import android.util.Log;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class FirstLoadListener extends InterstitialLoadCallback {
    public final Context context;

    public FirstLoadListener(Context context) {
        this.context = context;
    }

    /**
     * Clears the slot and its flag, then loads the second slot if that is empty and unflagged.
     * Failures therefore cascade first → second → third.
     */
    @Override
    public void onLoadFailed(LoadError error) {
        Log.i("FirebaseRemoteConfigLog", error.message);
        InterstitialAds.firstAd = null;
        PackApplication app = PackApplication.instance;
        PackApplication.firstAdLoaded = false;
        Log.d("InterstitialAds", "Interstitial1-Error" + error.message);
        if (InterstitialAds.secondAd == null && !PackApplication.secondAdLoaded) {
            InterstitialAds.loadSecond(this.context);
        }
    }

    /**
     * The ad is stored and flagged before its content callback is attached; the flag then keeps
     * stoploading from requesting this slot again.
     */
    @Override
    public void onLoaded(Object obj) {
        InterstitialAds.firstAd = (LoadedInterstitial) obj;
        PackApplication.firstAdLoaded = true;
        PackApplication app = PackApplication.instance;
        Log.d("InterstitialAds", "Interstitial1-LoadAd");
        InterstitialAds.firstAd.setContentCallback(new FirstContentCallback(this));
    }
}
