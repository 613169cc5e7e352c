/*
 * Sets up process-wide services when the app starts. It copies the Facebook app id from resources
 * into AdsConfig, initialises the ad SDKs and the app-open manager, builds the shared context
 * holder, relaxes StrictMode and runs AppSetup. It then publishes itself and the default
 * preferences through static fields, which stay null until onCreate reaches them, so getInstance
 * and getThemeName depend on it having run.
 */
package gallery.albums.barely.androidgallery.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanbetec.duplicates.AppSetup;
import com.lanbetec.duplicates.BaseApplication;
import com.lanbetec.duplicates.AdsConfig;
import com.lanbetec.duplicates.AppContextHolder;

import gallery.albums.barely.androidgallery.AppOpenManager;
import gallery.albums.barely.androidgallery.R;

public class PackApplication extends BaseApplication {
    public static PackApplication instance;
    public static SharedPreferences preferences;
    public static boolean firstAdLoaded;
    public static boolean secondAdLoaded;
    public static boolean thirdAdLoaded;

    public static synchronized PackApplication getInstance() { return instance; }
    /**
     * Falls back to "Blue" when nothing is saved under that key, and throws a NullPointerException
     * if called before onCreate assigns preferences.
     */
    public synchronized String getThemeName() { return preferences.getString("theme_namelotus", "Blue"); }

    @Override
    public void onCreate() {
        super.onCreate();

        Log. d("InterstitialAds","PackApplication call");

        AdsConfig.facebookAppId = PackApplication.this.getResources().getString(R.string.facebook_app_id);

        AdsConfig.init(getApplicationContext());
        AudienceNetworkAds.initialize(this);
        new AppOpenManager(this);
        // Lazily create the shared holder once
        if (AppContextHolder.instance == null) {
            synchronized (AppContextHolder.lock) {
                // Checked again under the lock so two threads that both pass the outer test still
                // create only one holder.
                if (AppContextHolder.instance == null) {
                    AppContextHolder.instance = new AppContextHolder(this);
                }
            }
        }
        StrictMode.VmPolicy vmPolicy;
        // A builder with no detect calls gives a policy that checks nothing, replacing any VM
        // policy set before.
        vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        AppSetup.install(this);
        // Set only after AppSetup.install, so getInstance returns null to anything the earlier
        // calls run.
        instance = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // permitAll lets disk and network access on the main thread pass with no StrictMode
        // penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        FirebaseAnalytics.getInstance(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            public void onActivityResumed(Activity activity) {}

            public void onActivityPaused(Activity activity) {}

            public void onActivityStopped(Activity activity) {

            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only this callback does anything, logging each destroyed activity.
                Log.d("BackGround", "onActivityDestroyed");

            }
        });






    }
}
