/*
 * Manages three interstitial ad slots from AdMob, with ad unit ids, timings and placement settings
 * read from Firebase Remote Config into static fields. loadFirst, loadSecond and loadThird each
 * request an ad with their slot's id; while that id is missing, they start a config fetch and
 * retry after two seconds. The load listeners store the results in firstAd, secondAd and thirdAd,
 * and a failed slot moves on to the next one. show and showAds each display the first non-null
 * slot in order. All state is static and shared with the listeners and the PackApplication flags.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import gallery.albums.barely.androidgallery.app.PackApplication;

public class InterstitialAds {
    public static InterstitialAd firstAd;
    public static InterstitialAd secondAd;
    public static InterstitialAd thirdAd;
    /**
     * Assigned by fetchRemoteConfig; applyRemoteConfig reads from it, so it has to be set before
     * any values are applied.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Ad unit ids per slot, null until applyRemoteConfig runs; the load methods treat null or
     * empty as not yet configured.
     */
    public static String firstAdUnitId;
    public static String secondAdUnitId;
    public static String thirdAdUnitId;
    public static String splashInterstitial;
    /**
     * Timings read from config keys as longs; showTime is also logged when applied.
     */
    public static long firstLoadTime;
    public static long secondLoadTime;
    public static long thirdLoadTime;
    public static long showTime;
    /**
     * Gates both show methods; when false, nothing is shown and showAds leaves showCounter
     * unchanged.
     */
    public static boolean adsEnabled = true;
    /**
     * Placement settings kept as the raw strings read from config.
     */
    public static String appOpenResume;
    public static String bannerDetailsPage;
    public static String nativeDuplicatePage;
    public static String nativeCompleteScan;
    public static String nativeQuitApp;
    public static String nativeLanguageSetting;
    // Shows an ad on every fourth call; starts ready to show
    public static int showCounter = 3;

    /**
     * At 3 it tries to show, and it resets to 0 only when an ad was actually shown; with no ad
     * loaded or ads disabled the counter stays at 3, so the next call tries again. At any other
     * value it counts up. Example: with ads always loaded, calls 1 to 5 show on calls 1 and 5.
     */
    public static void showAds(Activity activity) {
        Log.d("InterstitialAds", "" + showCounter);
        if (showCounter == 3) {
            if (adsEnabled) {
                // Slots are tried in the order one, two, three, and the first non-null ad is
                // shown.
                InterstitialAd ad = firstAd;
                if (ad != null) {
                    ad.show(activity);
                    showCounter = 0;
                    Log.d("InterstitialAds", "Admob-Show1");
                } else {
                    InterstitialAd ad2 = secondAd;
                    if (ad2 != null) {
                        ad2.show(activity);
                        showCounter = 0;
                        Log.d("InterstitialAds", "Admob-Show2");
                    } else {
                        InterstitialAd ad3 = thirdAd;
                        if (ad3 != null) {
                            ad3.show(activity);
                            showCounter = 0;
                            Log.d("InterstitialAds", "Admob-Show3");
                        } else {
                            Log.d("InterstitialAds", "Both not Loaded");
                        }
                    }
                }
            }
        } else {
            showCounter++;
        }
    }

    /**
     * Sets the minimum fetch interval to zero so every call goes to the server instead of using
     * cached values. Both fetch(0) and fetchAndActivate start a fetch, but only fetchAndActivate
     * activates values. applyRemoteConfig runs only when that task succeeds.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        remoteConfig = config;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = builder.build();
        config.setConfigSettingsAsync(settings);
        remoteConfig.fetch(0L);
        // The listener runs asynchronously, so the static ids are still unset when this method
        // returns; the load methods handle this by retrying after a delay instead of reading the
        // ids at once.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> result) {
                if (result.isSuccessful()) {
                    result.getResult().booleanValue();
                    Log.d("FirebaseRemoteConfigLog", "call admob_adaptive_banner" + InterstitialAds.remoteConfig.getString("admob_adaptive_banner"));
                    InterstitialAds.applyRemoteConfig();
                    return;
                }
                Log.d("FirebaseRemoteConfigLog", "Fetch Failed");
            }
        });
    }

    /**
     * Copies config values into the static fields using the key names exactly as spelled here. It
     * is called from the fetch listener after remoteConfig has been assigned.
     */
    public static void applyRemoteConfig() {
        firstAdUnitId = remoteConfig.getString("admob_intestitial_id_1");
        secondAdUnitId = remoteConfig.getString("admob_intestitial_id_2");
        thirdAdUnitId = remoteConfig.getString("admob_intestitial_id_3");
        firstLoadTime = remoteConfig.getLong("admob_intestitial_loadtime_1");
        secondLoadTime = remoteConfig.getLong("admob_intestitial_loadtime_2");
        thirdLoadTime = remoteConfig.getLong("admob_intestitial_loadtime_3");
        showTime = remoteConfig.getLong("admob_interstitial_showtime");
        splashInterstitial = remoteConfig.getString("new_splash_interstitial");
        Log.d("FirebaseRemoteConfigLog", "firebaseInit  PackGllobalItem.admob_interstitial_showtime--" + showTime);
        appOpenResume = remoteConfig.getString("App_open_resum");
        bannerDetailsPage = remoteConfig.getString("Banner_details_page");
        nativeDuplicatePage = remoteConfig.getString("Native_duplicate_page");
        nativeCompleteScan = remoteConfig.getString("Native_complete_scan");
        remoteConfig.getString("Native_language");
        nativeQuitApp = remoteConfig.getString("Native_quit_app");
        remoteConfig.getString("Native_home");
        nativeLanguageSetting = remoteConfig.getString("Native_language_setting");
    }

    /**
     * Starts a load for each slot that holds no ad and is not flagged as loaded in
     * PackApplication, so filled slots are skipped. All three checks share one try block, so an
     * exception from any load start is printed and the remaining slots are skipped.
     */
    public static void stoploading(Context context) {
        Log.d("InterstitialAds", "errorAdmobload call method");
        try {
            if (firstAd == null) {
                if (!PackApplication.firstAdLoaded) {
                    Log.d("InterstitialAds", "errorAdmobload()1-null");
                    loadFirst(context);
                } else {
                    Log.d("InterstitialAds", "errorAdmobload()-already request");
                }
            }
            if (secondAd == null) {
                if (!PackApplication.secondAdLoaded) {
                    Log.d("InterstitialAds", "errorAdmobload()2-null");
                    loadSecond(context);
                } else {
                    Log.d("InterstitialAds", "errorAdmobload()-already request");
                }
            }
            if (thirdAd == null) {
                if (!PackApplication.thirdAdLoaded) {
                    Log.d("InterstitialAds", "errorAdmobload()3-null");
                    loadThird(context);
                } else {
                    Log.d("InterstitialAds", "errorAdmobload()-already request");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the id is not configured yet, it starts a config fetch and posts itself again after
     * 2000 ms. It repeats, with another fetch each time, until an id arrives. new Handler() binds
     * to the calling thread's Looper, so this must be called on a thread that has one, such as the
     * main thread.
     */
    public static void loadFirst(Context context) {
        String str = firstAdUnitId;
        if (str == null || str.equals("")) {
            fetchRemoteConfig();
            Log.d("InterstitialAds", "Interstitial1-admob_interstial_id-null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAds.loadFirst(context);
                }
            }, 2000);
            return;
        }
        try {
            // A new default AdRequest is built for each load; the result arrives later in
            // FirstLoadListener and is not returned.
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            InterstitialAd.load(context, firstAdUnitId, request, new FirstLoadListener(context));
        } catch (Exception e) {
            Exception exc = e;
            String message = exc.getMessage();
        }
    }

    /**
     * Follows the same flow as loadFirst for the second slot; SecondLoadListener receives the
     * result and starts loadThird on failure.
     */
    public static void loadSecond(Context context) {
        String str = secondAdUnitId;
        if (str == null || str.equals("")) {
            fetchRemoteConfig();
            Log.d("InterstitialAds", "Interstitial2-admob_interstial_id-null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAds.loadSecond(context);
                }
            }, 2000);
            return;
        }
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            InterstitialAd.load(context, secondAdUnitId, request, new SecondLoadListener(context));
        } catch (Exception e) {
            Exception exc = e;
            String message = exc.getMessage();
        }
    }

    /**
     * Follows the same flow for the third slot; ThirdLoadListener starts no further load, so a
     * failure here ends the chain.
     */
    public static void loadThird(Context context) {
        String str = thirdAdUnitId;
        if (str == null || str.equals("")) {
            fetchRemoteConfig();
            Log.d("InterstitialAds", "Interstitial3-admob_interstial_id-null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InterstitialAds.loadThird(context);
                }
            }, 2000);
            return;
        }
        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            InterstitialAd.load(context, thirdAdUnitId, request, new ThirdLoadListener(context));
        } catch (Exception e) {
            Exception exc = e;
            String message = exc.getMessage();
        }
    }

    /**
     * Unlike showAds, this shows on every call with no counter, using the same slot order; nothing
     * happens when ads are disabled or no slot holds an ad.
     */
    public static void show(Activity activity) {
        if (adsEnabled) {
            InterstitialAd ad = firstAd;
            if (ad != null) {
                ad.show(activity);
                Log.d("InterstitialAds", "Admob-Show1");
                return;
            }
            InterstitialAd ad2 = secondAd;
            if (ad2 != null) {
                ad2.show(activity);
                Log.d("InterstitialAds", "Admob-Show2");
                return;
            }
            InterstitialAd ad3 = thirdAd;
            if (ad3 != null) {
                ad3.show(activity);
                Log.d("InterstitialAds", "Admob-Show3");
                return;
            }
            Log.d("InterstitialAds", "Both not Loaded");
        }
    }
}
