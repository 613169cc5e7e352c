/*
 * Checks two things. First, the context the tests run in is the app's PackApplication, which is
 * also its shared instance. Second, launching depends on the "firstTimeggg" flag in the
 * "first_timeggg11" preferences: with no flag the launch opens the language screen, and once the
 * flag is false it opens the tab screen that shows "Gallery".
 */
package gallery.albums.barely.androidgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gallery.albums.barely.androidgallery.activity.LanguageSelectActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.app.PackApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheApplicationAndRoutesFirstRunAndLaterRunDifferently() {
        assertTrue(AppDriver.context() instanceof PackApplication);
        assertEquals(AppDriver.context(), PackApplication.getInstance());

        Activity first = AppDriver.launch();
        assertEquals(LanguageSelectActivity.class, first.getClass());

        // commit writes the flag at once, so it is already stored when the next launch runs.
        AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeggg", false).commit();
        Activity later = AppDriver.launch();
        assertEquals(PackTabActivity.class, later.getClass());
        assertTrue(AppDriver.texts(later.getWindow().getDecorView()).contains("Gallery"));
    }
}
