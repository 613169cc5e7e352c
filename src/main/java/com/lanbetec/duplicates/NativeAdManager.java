package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import gallery.albums.barely.androidgallery.R;

/** Puts banner ads into the screens' ad containers. */
public class NativeAdManager {
    /** Native ads preloaded for the duplicate finder's screens; null until one has loaded. */
    public static NativeAd reserveNativeAd;
    public static NativeAd duplicateNativeAd;
    public static NativeAd completeScanNativeAd;

    /** Replaces what the container holds with a banner and loads it. */
    public static void loadBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Preloads the native ad that the scan's result screen shows. */
    public static void loadCompleteScanAd(Context context) {
        new AdLoader.Builder(context, context.getString(R.string.admob_native_id))
                .forNativeAd(ad -> completeScanNativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
