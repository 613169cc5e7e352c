package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.InterstitialAds;

import gallery.albums.barely.androidgallery.R;

/**
 * The launcher. It preloads the native ad that the language screen shows, starts the interstitial
 * slots' remote config and loads, then opens the language screen on the first run and the main
 * screen after it.
 */
public class PackSplashActivity extends HostActivity {
    public static NativeAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(ad -> interstitialAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
        InterstitialAds.fetchRemoteConfig();
        InterstitialAds.stoploading(this);
        boolean firstRun = getSharedPreferences("first_timeggg11", MODE_PRIVATE).getBoolean("firstTimeggg", true);
        startActivity(new Intent(this, firstRun ? LanguageSelectActivity.class : PackTabActivity.class));
        finish();
    }
}
