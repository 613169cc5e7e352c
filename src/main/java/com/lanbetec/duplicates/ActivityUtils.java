package com.lanbetec.duplicates;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** When the screens show an interstitial ad. */
public class ActivityUtils {

    /** Offers an interstitial once the screen has been open for the configured show time. */
    public static void showWithDelay(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    InterstitialAds.showAds(activity);
                }
            }
        }, InterstitialAds.showTime);
    }

    /** Offers an interstitial when a media item is opened. */
    public static void onMediaOpened(Activity activity) {
        InterstitialAds.showAds(activity);
    }

    /** Offers an interstitial when a screen comes back to the front. */
    public static void onScreenResumed(Activity activity) {
        InterstitialAds.showAds(activity);
    }
}
