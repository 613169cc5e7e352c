/*
 * Drives the main tab screen through Robolectric with native graphics, so loaded pictures hold
 * real pixels and their colours can be checked. Each test seeds media through Browse.media and
 * opens the screen with Browse.main. It taps views found by id name through AppDriver and reads
 * back what the lists show. The static helpers sort, albumTexts, coverColor and countShown are
 * shared with other tests, and each reads only the rows the lists have laid out at the moment of
 * the call.
 */
package gallery.albums.barely.androidgallery.browse;

import static gallery.albums.barely.androidgallery.browse.Browse.day;
import static gallery.albums.barely.androidgallery.browse.Browse.media;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;

/** J4-J10: the main screen's tabs, moments, photo and video albums, refresh and sorting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void tabsTakeTheThemeColourAndSwitchPagesAndTheBarsGalleryReturnsToMoments() {
        // The theme is stored before the screen starts, so its first layout already uses the red
        // primary colour that the background and the selected tab are checked against.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit().putString("theme_namelotus", "Red").commit();
        Activity main = Browse.main();
        int red = main.getColor(R.color.colorPrimaryRed);
        assertEquals(red, ((ColorDrawable) AppDriver.view(main, "llMain").getBackground()).getColor());
        assertEquals(red, ((TextView) AppDriver.view(main, "tvHome")).getCurrentTextColor());

        // Videos is the third page, index 2; the selected tab takes the theme colour and Home
        // turns white.
        AppDriver.tap(AppDriver.view(main, "llVideos"));
        assertEquals(2, ((ViewPager) AppDriver.view(main, "viewPager")).getCurrentItem());
        assertEquals(red, ((TextView) AppDriver.view(main, "tvVideos")).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) AppDriver.view(main, "tvHome")).getCurrentTextColor());

        // The bar's gallery item resets the pager to the first page, Moments, and moves the
        // highlight back to Home.
        AppDriver.tap(AppDriver.view(main, "menu_gallery"));
        assertEquals(0, ((ViewPager) AppDriver.view(main, "viewPager")).getCurrentItem());
        assertEquals(red, ((TextView) AppDriver.view(main, "tvHome")).getCurrentTextColor());
    }

    @Test
    public void momentsShowDayHeadersAndNewBadgesAndOpenTheTappedPhoto() {
        media("DCIM/Camera/today.png", Color.RED, 0);
        media("DCIM/Camera/old1.png", Color.GREEN, 10);
        media("DCIM/Camera/old2.png", Color.BLUE, 11);
        Activity main = Browse.main();
        List<String> texts = Browse.shown(main);
        // The slice starts at today's header, so text shown above the list does not matter; the
        // New badge follows today's header and the older days come newest first.
        int first = texts.indexOf(day(0));
        assertEquals(List.of(day(0), "New", day(10), day(11)), texts.subList(first, first + 4));

        ViewGroup timeline = (ViewGroup) AppDriver.view(main, "packrvTimeLine");
        // Child 5 is the sixth row: day(0) header, today.png, day(10) header, old1.png, day(11)
        // header, old2.png, so the viewer must show old2.png.
        AppDriver.tap(timeline.getChildAt(5).findViewById(R.id.packivSplash));
        Activity viewer = AppDriver.next(main);
        assertTrue(viewer instanceof PackShowImageActivityPack);
        // The viewer gets image_type 0 when opened from Moments, while All photos passes 2.
        assertEquals(0, viewer.getIntent().getIntExtra("image_type", -1));
        assertEquals("old2.png", ((TextView) AppDriver.view(viewer, "packtvTitle")).getText().toString());
    }

    @Test
    public void pullToRefreshShowsAFileAddedOnDisk() {
        media("DCIM/Camera/a.png", Color.RED, 1);
        Activity main = Browse.main();
        // Only rows holding a photo image are counted, so the day header does not add to the
        // total.
        assertEquals(1, countShown(main, "packrvTimeLine", R.id.packivSplash));
        // The new file is in a folder the first listing never saw and is dated day 0, so the
        // refresh must add both the file and a today header.
        media("Pictures/Later/b.png", Color.GREEN, 0);
        ((SwipeRefreshLayout) AppDriver.view(main, "packswipeTime")).pullToRefresh();
        // settle lets the reload started by the pull finish before the rows are counted again.
        AppDriver.settle();
        assertEquals(2, countShown(main, "packrvTimeLine", R.id.packivSplash));
        assertTrue(Browse.shown(main).contains(day(0)));
    }

    @Test
    public void albumsSortByNameSizeAndDateAsThePanelSays() {
        media("DCIM/Bbb/1.png", Color.RED, 1);
        media("DCIM/Bbb/2.png", Color.RED, 1);
        media("DCIM/Aaa/1.png", Color.RED, 5);
        media("DCIM/Ccc/1.png", Color.BLUE, 10);
        media("DCIM/Ccc/2.png", Color.BLUE, 10);
        media("DCIM/Ccc/3.png", Color.BLUE, 10);
        Activity main = Browse.main();
        // On the albums page each folder gets one row, with the name expected in upper case and
        // the file count as +n.
        AppDriver.tap(AppDriver.view(main, "llImages"));
        // The default is Date, Descending: newest album first, whatever its count.
        assertEquals(List.of("BBB", "+2", "AAA", "+1", "CCC", "+3"), albumTexts(main));
        // The newest album, BBB, holds red photos, so the middle pixel of its cover must be red.
        assertEquals(Color.RED, coverColor(((ViewGroup) AppDriver.view(main, "packrvMainPhoto")).getChildAt(0), R.id.packivFirst));

        sort(main, "rbSortName", "rbSortAscending");
        assertEquals(List.of("AAA", "+1", "BBB", "+2", "CCC", "+3"), albumTexts(main));
        sort(main, "rbSortName", "rbSortDescending");
        assertEquals(List.of("CCC", "+3", "BBB", "+2", "AAA", "+1"), albumTexts(main));
        // Size sorts by file count: AAA has 1, BBB 2 and CCC 3.
        sort(main, "rbSortSize", "rbSortAscending");
        assertEquals(List.of("AAA", "+1", "BBB", "+2", "CCC", "+3"), albumTexts(main));
        // Date ascending puts the oldest album first: CCC at 10 days, then AAA at 5, then BBB at
        // 1.
        sort(main, "rbSortDate", "rbSortAscending");
        assertEquals(List.of("CCC", "+3", "AAA", "+1", "BBB", "+2"), albumTexts(main));
        sort(main, "rbSortDate", "rbSortDescending");
        assertEquals(List.of("BBB", "+2", "AAA", "+1", "CCC", "+3"), albumTexts(main));
    }

    /**
     * Opens the sorting panel from the menu, picks a sort type and an order by id name, and
     * confirms with Done. The main looper is then idled 100 ms, settled, and idled 200 ms more, so
     * delayed work posted after Done, and whatever it starts, has run before the caller reads the
     * rows.
     */
    static void sort(Activity main, String type, String order) {
        shadowOf(main).clickMenuItem(R.id.menuSorting);
        assertEquals(View.VISIBLE, AppDriver.view(main, "sortPanel").getVisibility());
        AppDriver.tap(AppDriver.view(main, type));
        AppDriver.tap(AppDriver.view(main, order));
        AppDriver.tap(AppDriver.view(main, "tvSortDone"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppDriver.settle();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Flattens the album rows into name, count, name, count in screen order; only rows currently
     * laid out are included.
     */
    static List<String> albumTexts(Activity main) {
        List<String> out = new ArrayList<>();
        ViewGroup list = (ViewGroup) AppDriver.view(main, "packrvMainPhoto");
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.packtvBucketname)).getText().toString());
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.packtvBucketcount)).getText().toString());
        }
        return out;
    }

    /** The middle colour of the picture loaded into the image view. */
    static int coverColor(View row, int imageId) {
        // During the fade-in the view holds a TransitionDrawable that fades from layer 0 to layer
        // 1, so layer 1, the loaded picture, is unwrapped before the bitmap is read.
        Drawable drawable = ((ImageView) row.findViewById(imageId)).getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Counts the laid-out rows of the list that contain childId, so header rows without it are
     * left out; rows scrolled off screen are not children and are not counted either.
     */
    static int countShown(Activity activity, String listId, int childId) {
        ViewGroup list = (ViewGroup) AppDriver.view(activity, listId);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(childId) != null) {
                n++;
            }
        }
        return n;
    }
}
