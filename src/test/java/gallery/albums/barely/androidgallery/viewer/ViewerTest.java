/*
 * Drives the full-screen viewer under Robolectric the way a user reaches it. Each test seeds media
 * files and launches the app, then taps an album tab, an album and a grid item. It then checks
 * paging, zoom, bar toggling, video hand-off and the menu and bar actions on the shown item.
 * openCamera must run first in each test, because it fills the file fields and main that later
 * assertions and openItem calls reuse. The helpers find views by id name, fire options items and
 * read back the latest dialog or started intent, calling AppDriver.settle between steps.
 */
package gallery.albums.barely.androidgallery.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.MediaCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackEditPhotoActivity;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.model.PackBucket;

/** The full-screen viewer, reached as a user does: main screen, an album tab, an album, an item. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Seeded files, set by openCamera, so assertions can check paths, existence and lengths after
     * renames, copies and moves.
     */
    private File a;
    private File b;
    private File c;
    private File h;
    /**
     * Main activity from openCamera; tests open the video album from it without relaunching.
     */
    private Activity main;

    /** Three photos in Camera (a newest), one in Holiday, one video; opens Camera's item at index. */
    private Activity openCamera(int index) {
        a = AppDriver.putMedia("DCIM/Camera/a.png", Color.RED);
        b = AppDriver.putMedia("DCIM/Camera/b.png", Color.GREEN);
        c = AppDriver.putMedia("DCIM/Camera/c.jpg", Color.BLUE);
        h = AppDriver.putMedia("Pictures/Holiday/h.png", Color.WHITE);
        AppDriver.putMedia("Movies/clip.mp4", 9);
        // Modified times 100 seconds apart order the photos a, b, c with a newest, so Camera's
        // grid has a at index 0, b at 1 and c at 2; every index and expected title in the tests
        // rests on this.
        a.setLastModified(1700000300000L);
        b.setLastModified(1700000200000L);
        c.setLastModified(1700000100000L);
        AppDriver.laterRun();
        AppDriver.grantStorage();
        main = AppDriver.launch();
        // The album cell is matched by its shown label, CAMERA in upper case, not by the folder
        // name.
        return openItem(main, "llImages", "packrvMainPhoto", "CAMERA", index);
    }

    /**
     * Tab and list are view id names, and every album cell whose texts contain the label is
     * tapped. The grid item is clicked through the AdapterView using the child at the same index,
     * so that position must already be laid out as a child. The viewer is the activity
     * AppDriver.next reports after the grid.
     */
    static Activity openItem(Activity main, String tab, String list, String album, int index) {
        AppDriver.tap(AppDriver.view(main, tab));
        ViewGroup albums = (ViewGroup) AppDriver.view(main, list);
        for (int i = 0; i < albums.getChildCount(); i++) {
            if (AppDriver.texts(albums.getChildAt(i)).contains(album)) {
                AppDriver.tap(albums.getChildAt(i));
            }
        }
        Activity grid = AppDriver.next(main);
        AdapterView<?> items = (AdapterView<?>) AppDriver.view(grid, "gvAlbumItem");
        items.performItemClick(items.getChildAt(index), index, 0);
        AppDriver.settle();
        return AppDriver.next(grid);
    }

    private static ViewPager pager(Activity viewer) {
        return (ViewPager) AppDriver.view(viewer, "packviewpager");
    }

    /**
     * The pager can hold several page views at once; this takes the first VISIBLE child as the
     * shown page and fails the test when there is none.
     */
    private static View page(Activity viewer) {
        ViewPager pager = pager(viewer);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String title(Activity viewer) {
        return ((TextView) AppDriver.view(viewer, "packtvTitle")).getText().toString();
    }

    /**
     * One-pointer event at (x, 100) with the given down and event times; recycle hands it back to
     * the pool once dispatched, and dispatch runs the view's own touch handling.
     */
    private static void touch(View view, long down, long at, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call reads the next
     * start, or null if nothing was started.
     */
    private static Intent nextIntent(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AppDriver.settle();
        return intent;
    }


    /**
     * Returns the latest dialog, which is an older one when the item opens none (share, set-as,
     * slideshow); those callers ignore the result.
     */
    private static Dialog menu(Activity viewer, int item) {
        shadowOf(viewer).clickMenuItem(item);
        AppDriver.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the album in the shown "copy to" / "move to" list, as a tap on its cell. */
    private static void pickAlbum(Dialog dialog, String name) {
        // Rows are PackBucket items matched on bucket name, and every match is clicked; a null
        // view is enough for the list's click listener.
        AdapterView<?> albums = dialog.findViewById(R.id.lvFolder);
        for (int i = 0; i < albums.getCount(); i++) {
            if (((PackBucket) albums.getItemAtPosition(i)).getBucketName().equals(name)) {
                albums.performItemClick(null, i, 0);
            }
        }
        AppDriver.settle();
    }

    /**
     * The dialog is closed through its own close view after reading, so the next menu call finds a
     * new latest dialog.
     */
    private static List<String> details(Activity viewer) {
        Dialog dialog = menu(viewer, R.id.menu_detail);
        List<String> shown = AppDriver.texts(dialog.getWindow().getDecorView());
        AppDriver.tap(dialog.findViewById(R.id.packtvInfoClose));
        return shown;
    }

    /**
     * Returns the prefilled text before replacing it; the tests expect the name without its
     * extension, so a.png shows as a.
     */
    private static String rename(Activity viewer, String name) {
        Dialog dialog = menu(viewer, R.id.menu_rename);
        EditText box = dialog.findViewById(R.id.packtvRename);
        String shown = box.getText().toString();
        box.setText(name);
        AppDriver.tap(dialog.findViewById(R.id.packtvDialogConfirm));
        return shown;
    }

    @Test
    public void viewerPagesFromTheTappedItemZoomsTogglesBarsAndPlaysVideos() {
        // Index 1 of Camera is b.png, so the pager opens on its second page.
        Activity viewer = openCamera(1);
        assertEquals(1, pager(viewer).getCurrentItem());
        assertEquals("b.png", title(viewer));

        PhotoView photo = page(viewer).findViewById(R.id.packphotoView);
        View toolbar = AppDriver.view(viewer, "packtoolbar");
        // Bars start hidden; each tap on the photo flips both the toolbar and packllOperation.
        assertEquals(View.GONE, toolbar.getVisibility());
        AppDriver.tap(photo);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, AppDriver.view(viewer, "packllOperation").getVisibility());
        AppDriver.tap(photo);
        assertEquals(View.GONE, toolbar.getVisibility());

        // Moving from x=250 to x=50 within 40 ms is a leftward fling that takes the pager from
        // page 1 to page 2 (c.jpg).
        long now = SystemClock.uptimeMillis();
        touch(pager(viewer), now, now, MotionEvent.ACTION_DOWN, 250);
        touch(pager(viewer), now, now + 20, MotionEvent.ACTION_MOVE, 150);
        touch(pager(viewer), now, now + 40, MotionEvent.ACTION_UP, 50);
        AppDriver.settle();
        assertEquals(2, pager(viewer).getCurrentItem());
        assertEquals("c.jpg", title(viewer));

        // The bars were hidden before the swipe, so the page change itself has shown them again;
        // one tap hides them.
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        photo = page(viewer).findViewById(R.id.packphotoView);
        AppDriver.tap(photo);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertNotNull(photo.getDrawable());
        // Two down/up pairs 150 ms apart at the same point form a double tap, which PhotoView
        // answers by zooming above scale 1.
        now = SystemClock.uptimeMillis();
        touch(photo, now, now, MotionEvent.ACTION_DOWN, 100);
        touch(photo, now, now + 50, MotionEvent.ACTION_UP, 100);
        touch(photo, now + 150, now + 150, MotionEvent.ACTION_DOWN, 100);
        touch(photo, now + 150, now + 200, MotionEvent.ACTION_UP, 100);
        assertTrue(photo.getScale() > 1);

        Activity video = openItem(main, "llVideos", "packrvMainVideo", "MOVIES", 0);
        View play = page(video).findViewById(R.id.packivVideo);
        assertEquals(View.VISIBLE, play.getVisibility());
        AppDriver.tap(play);
        Intent intent = nextIntent(video);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertTrue(intent.getData().getPath().endsWith("Movies/clip.mp4"));
    }

    @Test
    public void viewerShowsDetailsRenamesSharesCopiesMovesAndDeletesTheShownItem() {
        // Index 0 is a.png, the newest.
        Activity viewer = openCamera(0);
        List<String> details = details(viewer);
        // The list of texts is the failure message, so a miss prints everything read from the
        // dialog; the next check expects the modified time set in openCamera as a formatted date.
        assertTrue(details.toString(), details.containsAll(List.of("a.png", "40", "30", a.getPath(), a.length() + " B")));
        assertTrue(details.toString(), details.stream().anyMatch(t -> t.startsWith("November 14, 2023")));

        // Renaming to trip keeps .png and renames the file on disk, and the title follows the new
        // name.
        assertEquals("a", rename(viewer, "trip"));
        File trip = new File(a.getParent(), "trip.png");
        assertTrue(trip.exists() && !a.exists());
        assertEquals("trip.png", title(viewer));
        // Share uses ACTION_SEND_MULTIPLE even for one item, with the renamed file as the first
        // stream Uri.
        menu(viewer, R.id.menu_share);
        Intent share = nextIntent(viewer);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri sent = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(sent.toString(), sent.getPath().endsWith("/trip.png"));

        // Copying to Holiday leaves trip.png in place and writes a file of the same length beside
        // h.png.
        pickAlbum(menu(viewer, R.id.menu_copy), "Holiday");
        assertTrue(trip.exists() && new File(h.getParent(), "trip.png").length() == trip.length());

        // tvCreateNew opens a second dialog for the album name; confirming it moves the file into
        // Trips under FileOps.getAppFolder().
        AppDriver.tap(menu(viewer, R.id.menu_move).findViewById(R.id.tvCreateNew));
        Dialog album = ShadowDialog.getLatestDialog();
        ((EditText) album.findViewById(R.id.txtNewAlbum)).setText("Trips");
        AppDriver.tap(album.findViewById(R.id.txtDialogConfirm));
        assertFalse(trip.exists());
        assertTrue(new File(FileOps.getAppFolder(), "Trips/trip.png").exists());
        // The moved item leaves the pager, so 3 pages become 2 and b.png, now at position 0, is
        // shown.
        assertEquals(2, pager(viewer).getAdapter().getCount());
        assertEquals("b.png", title(viewer));

        // The delete tap alone removes b.png from disk, leaving one page, c.jpg.
        AppDriver.tap(AppDriver.view(viewer, "packllDelete"));
        assertFalse(b.exists());
        assertEquals(1, pager(viewer).getAdapter().getCount());
        assertEquals("c.jpg", title(viewer));
    }

    @Test
    public void viewerHandsTheShownItemToEditorVaultAndSetAs() {
        // b.png is shown, so each hand-off below must carry b.
        Activity viewer = openCamera(1);
        // Edit starts PackEditPhotoActivity with the file path in the inputUrl extra.
        AppDriver.tap(AppDriver.view(viewer, "packllEdit"));
        Intent edit = nextIntent(viewer);
        assertEquals(PackEditPhotoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(b.getPath(), edit.getStringExtra("inputUrl"));

        // Without the PIN preference that the private-move test sets, the private action opens
        // PackSetLockPinActivity and records ShowImage in AppState.lockCaller, and b.png is not
        // moved.
        AppDriver.tap(AppDriver.view(viewer, "packllPrivate"));
        assertEquals(PackSetLockPinActivity.class.getName(), nextIntent(viewer).getComponent().getClassName());
        assertEquals("ShowImage", AppState.lockCaller);
        assertTrue(b.exists());

        // Set-as starts an intent that wraps, in EXTRA_INTENT, ACTION_ATTACH_DATA on the
        // FileProvider Uri for b under the app's fileprovider authority.
        menu(viewer, R.id.menu_setas);
        Intent setAs = nextIntent(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(FileProvider.getUriForFile(viewer, "gallery.albums.barely.androidgallery.fileprovider", b), setAs.getData());

    }

    @Test
    public void slideshowStartsAtTheShownItemAdvancesOnItsTimerAndEndsAfterTheLast() {
        // The slideshow gets the three Camera photos, not the video, and starts at the viewer's
        // index 1.
        Activity viewer = openCamera(1);
        menu(viewer, R.id.menu_slide);
        Activity show = AppDriver.next(viewer);
        ViewPager slides = (ViewPager) AppDriver.view(show, "packviewPager");
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(1, slides.getCurrentItem());
        // One second of main looper time is enough to advance one slide.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, slides.getCurrentItem());
        assertFalse(show.isFinishing());
        // After the last slide there is no next page, and four more seconds finish the activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(show.isFinishing());
    }

    @Test
    public void withAPinSetPrivateMovesTheItemAndAFailedCopyKeepsTheOriginal() throws Exception {
        Activity viewer = openCamera(0);
        // With OneTimelotus set to 1 in these preferences, the private action moves the item
        // instead of opening the PIN screen.
        viewer.getSharedPreferences("gallery.albums.barely.androidgallery", 0).edit().putString("OneTimelotus", "1").commit();
        // A plain file at the hidden directory's path makes the move fail, so a.png stays and the
        // pager keeps 3 pages.
        File locked = new File(MediaCache.hiddenDirectory);
        locked.createNewFile();
        AppDriver.tap(AppDriver.view(viewer, "packllPrivate"));
        assertTrue(a.exists());
        assertEquals(3, pager(viewer).getAdapter().getCount());
        assertEquals("a.png", title(viewer));

        // Once that file is gone the move succeeds: a.png lands in the hidden directory and the
        // viewer drops to 2 pages showing b.png.
        locked.delete();
        AppDriver.tap(AppDriver.view(viewer, "packllPrivate"));
        assertFalse(a.exists());
        assertTrue(new File(locked, "a.png").exists());
        assertEquals(2, pager(viewer).getAdapter().getCount());
        assertEquals("b.png", title(viewer));
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesATakenName() {
        Activity viewer = openCamera(0);
        // Renaming a to b would give b.png, which exists, so nothing moves, the dialog stays open
        // and a toast asks for another name.
        rename(viewer, "b");
        assertTrue(a.exists() && b.exists());
        assertEquals("a.png", title(viewer));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Try different name", ShadowToast.getTextOfLatestToast());
        // Only the original extension is appended: my.trip becomes my.trip.png.
        rename(viewer, "my.trip");
        assertTrue(new File(a.getParent(), "my.trip.png").exists());
        assertEquals("my.trip.png", title(viewer));
    }

    @Test
    public void detailsOfAVideoHideWidthAndHeight() {
        // openCamera also seeds the clip and sets main; the viewer it opens is not used.
        openCamera(0);
        Activity video = openItem(main, "llVideos", "packrvMainVideo", "MOVIES", 0);
        // A video's details hide the width and height rows but still show the file name.
        Dialog dialog = menu(video, R.id.menu_detail);
        assertEquals(View.GONE, dialog.findViewById(R.id.rlWidth).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.packrlHeight).getVisibility());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("clip.mp4"));
    }
}
