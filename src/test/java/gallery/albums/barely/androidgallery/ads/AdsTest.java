/*
 * Tests the interstitial ad slots of InterstitialAds after a later-run launch, and the language
 * screen's ad area against the upgrade preference. The first test works on static slot fields and
 * a static showCounter that each showAds call changes, so its asserts hold only in this exact
 * order of calls. The second test resets the app first so that a launch opens the first-run
 * language screen.
 */
package gallery.albums.barely.androidgallery.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanbetec.duplicates.InterstitialAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.activity.LanguageSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theStartLoadsTheInterstitialSlotsAndEveryFourthShowCallShowsOne() {
        AppDriver.laterRun();
        Activity activity = AppDriver.launch();
        assertNotNull(InterstitialAds.firstAd);
        assertNotNull(InterstitialAds.secondAd);
        assertNotNull(InterstitialAds.thirdAd);

        // A shown ad is dismissed at once by the stand-in, and its slot loads a fresh one.
        InterstitialAd first = InterstitialAds.firstAd;
        InterstitialAds.showAds(activity);
        assertNotSame(first, InterstitialAds.firstAd);
        assertNotNull(InterstitialAds.firstAd);
        // A show resets showCounter to 0. The next three calls only raise it to 1, 2 and 3 and
        // keep the same first slot, so the fourth call after a show is the next one to show an ad.
        assertEquals(0, InterstitialAds.showCounter);

        InterstitialAd shown = InterstitialAds.firstAd;
        for (int call = 1; call <= 3; call++) {
            InterstitialAds.showAds(activity);
            assertEquals(call, InterstitialAds.showCounter);
        }
        assertSame(shown, InterstitialAds.firstAd);

        // With the first slot empty, the fourth call falls back to the second slot.
        InterstitialAds.firstAd = null;
        InterstitialAd second = InterstitialAds.secondAd;
        InterstitialAds.showAds(activity);
        assertNotSame(second, InterstitialAds.secondAd);
        assertNotNull(InterstitialAds.secondAd);
    }

    @Test
    public void upgradedPreferenceHidesTheLanguageScreensNativeAdSlot() {
        AppDriver.reset();
        Activity shown = AppDriver.launch();
        assertEquals(LanguageSelectActivity.class, shown.getClass());
        assertEquals(View.VISIBLE, AppDriver.view(shown, "llAdview").getVisibility());

        // The "adUpgrade_lotus" flag lives in the preferences named after the package. The screen
        // is started again by intent, so the check runs on a screen created after the flag was
        // set.
        AppDriver.context().getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE)
                .edit().putBoolean("adUpgrade_lotus", true).commit();
        Activity upgraded = AppDriver.start(new Intent(AppDriver.context(), LanguageSelectActivity.class));
        assertEquals(View.GONE, AppDriver.view(upgraded, "llAdview").getVisibility());
    }
}
