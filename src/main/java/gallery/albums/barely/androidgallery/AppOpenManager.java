/*
 * Counts started activities to tell when the app returns to the foreground. It then shows a loaded
 * app-open ad, or starts a load when none is ready. A shown ad is dropped once it is dismissed,
 * and the next ad is requested at once.
 */
package gallery.albums.barely.androidgallery;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad when the app comes back to the foreground, except when it left for another
 * app that it opened itself (a video player, say), which sets externalActivityOpened.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set before starting another app; the next return to the foreground clears it instead of
     * showing an ad.
     */
    public static boolean externalActivityOpened;

    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean showingAd;
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering here makes every activity's start and stop reach this object.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        // If an ad is showing or none is loaded, a load starts and this return goes without an ad.
        if (showingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                showingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The shown ad is dropped and a new load starts, ready for the next return.
                appOpenAd = null;
                showingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the move from no started activity to one is a return to the foreground.
        if (startedActivities++ == 0) {
            // Example: opening screen B from A starts B (count 1 to 2) before A stops (2 to 1), so
            // no ad shows. Pressing Home stops the last screen (1 to 0), so the next start goes
            // from 0 to 1.
            if (externalActivityOpened) {
                externalActivityOpened = false;
            } else {
                showAdIfAvailable(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is the number of started activities not yet stopped.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
