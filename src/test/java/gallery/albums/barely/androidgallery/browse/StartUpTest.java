/*
 * Walks the first start from a bare launch through the language choice, the permission screen and
 * the three intro pages to the main tab screen. It then checks that a second launch skips all of
 * these and keeps the chosen language. A second test shows that when storage is already granted,
 * Next on the language screen goes straight to the main screen without a permission request.
 */
package gallery.albums.barely.androidgallery.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.activity.IntroActivity;
import gallery.albums.barely.androidgallery.activity.LanguageSelectActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.activity.PermissionActivity;

/** J1/J2: the first start asks for a language and the permissions, shows the intro, then the main screen in that language. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void firstStartChoosesLanguageGrantsAndReachesMainScreenInThatLanguage() {
        Activity language = AppDriver.launch();
        assertTrue(language instanceof LanguageSelectActivity);
        AppDriver.tap(AppDriver.view(language, "rdvietnamese"));
        AppDriver.tap(AppDriver.view(language, "btnnext"));
        Activity permission = AppDriver.next(language);
        assertTrue(permission instanceof PermissionActivity);

        // grantStorage comes before the result, so the grant is in place when the activity handles
        // it; the result is delivered by hand with request code 10, because Robolectric records
        // permission requests without answering them.
        AppDriver.tap(AppDriver.view(permission, "btnAllow"));
        AppDriver.grantStorage();
        permission.onRequestPermissionsResult(10, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        Activity intro = AppDriver.next(permission);
        assertTrue(intro instanceof IntroActivity);
        AppDriver.tap(AppDriver.view(intro, "btnNext"));
        AppDriver.tap(AppDriver.view(intro, "btnNext2"));
        AppDriver.tap(AppDriver.view(intro, "btnNext3"));
        Activity main = AppDriver.next(intro);
        assertTrue(main instanceof PackTabActivity);
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        // Passing the texts as the message shows what was on screen if the chosen language's
        // strings are missing.
        assertTrue(texts.toString(), texts.contains("Khoảnh khắc") && texts.contains("Ảnh"));

        Activity later = AppDriver.launch();
        assertTrue(later instanceof PackTabActivity);
        assertTrue(AppDriver.texts(later.getWindow().getDecorView()).contains("Khoảnh khắc"));
    }

    @Test
    public void nextWithPermissionsGrantedGoesStraightToTheMainScreenWithoutAskingAgain() {
        AppDriver.grantStorage();
        Activity language = AppDriver.launch();
        AppDriver.tap(AppDriver.view(language, "btnnext"));
        // No permission request was recorded, so the screen relied on the existing grant instead
        // of asking again.
        assertEquals(null, shadowOf(language).getLastRequestedPermission());
        assertTrue(AppDriver.next(language) instanceof PackTabActivity);
    }
}
