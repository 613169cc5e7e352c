/*
 * Exercises the three day-grouped media lists: All photos and All videos, each opened from the
 * main menu, and the Moments list on the main screen. A tile is located by matching a path suffix
 * in the adapter's static items list and taking the timeline child at the same index. The
 * selection tests chain a long press, an action item, the album chooser and the copy-or-move
 * dialog. They then check the result on disk with Browse.onDisk, or under FileOps.getAppFolder for
 * a newly created album.
 */
package gallery.albums.barely.androidgallery.browse;

import static gallery.albums.barely.androidgallery.browse.Browse.day;
import static gallery.albums.barely.androidgallery.browse.Browse.media;
import static gallery.albums.barely.androidgallery.browse.Browse.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.MomentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;
import gallery.albums.barely.androidgallery.activity.AllVideosActivity;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

/** J14-J16: All photos, All videos and the Moments timeline, opening an item and their selection actions. */
@RunWith(RobolectricTestRunner.class)
public class TimelinesTest {

    /**
     * Set by fromMenu to the main screen that the opened screen came from.
     */
    Activity main;

    /** The screen the main menu item opens. */
    Activity fromMenu(int itemId) {
        main = Browse.main();
        // Robolectric's clickMenuItem passes the item to the activity's options handler without
        // showing a menu.
        shadowOf(main).clickMenuItem(itemId);
        return AppDriver.next(main);
    }

    /** The timeline's tile of the file whose path ends so, in the list the screen shows. */
    static View tile(Activity screen, List<Object> shownItems, String pathEnd) {
        // The adapter position is used as the child index, which holds only while the list is
        // unscrolled and every row up to the match is laid out; headers share the index space, so
        // non-PackCustomMedia items are skipped but still counted.
        for (int i = 0; i < shownItems.size(); i++) {
            if (shownItems.get(i) instanceof PackCustomMedia && ((PackCustomMedia) shownItems.get(i)).getMediaPath().endsWith(pathEnd)) {
                return ((ViewGroup) AppDriver.view(screen, "packrvTimeLine")).getChildAt(i).findViewById(R.id.packivSplash);
            }
        }
        throw new AssertionError("not shown: " + pathEnd);
    }

    /** Long-presses the file's tile, then taps the action bar's item. */
    static void selectAndAct(Activity screen, List<Object> shownItems, String pathEnd, String action) {
        // The long press starts selection mode; settle lets the action bar and its items appear
        // before the tap.
        tile(screen, shownItems, pathEnd).performLongClick();
        AppDriver.settle();
        AppDriver.tap(AppDriver.view(screen, action));
    }

    /** In the copy-or-move dialog shown after the album is chosen, a tap on Copy or Move. */
    static void copyOrMove(String button) {
        // Any name other than tvCopy taps Move.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(button.equals("tvCopy") ? R.id.tvCopy : R.id.tvMove));
    }

    /**
     * Four photos a day apart, days 0 to 3, three in Camera and one in Holiday, so each day has
     * its own header and there are two albums to copy between.
     */
    static void fourPhotos() {
        media("DCIM/Camera/a.png", Color.RED, 0);
        media("DCIM/Camera/b.png", Color.GREEN, 1);
        media("DCIM/Camera/c.png", Color.BLUE, 2);
        media("Pictures/Holiday/h.png", Color.BLACK, 3);
    }

    @Test
    public void allPhotosAreGroupedByDayAndOpenTheTappedPhoto() {
        fourPhotos();
        media("Movies/v.mp4", 1, 0);
        Activity all = fromMenu(R.id.menuallimage);
        assertTrue(all instanceof AllPhotosActivity);
        List<String> texts = Browse.shown(all);
        // Today's header is followed by the New badge for a.png; days 1 to 3 follow without one.
        assertEquals(List.of(day(0), "New", day(1), day(2), day(3)), texts.subList(texts.indexOf(day(0)), texts.indexOf(day(3)) + 1));

        AppDriver.tap(tile(all, AllPhotosActivity.adapter.items, "Camera/c.png"));
        Activity viewer = AppDriver.next(all);
        // All photos opens the viewer with image_type 2, where Moments passes 0.
        assertEquals(2, viewer.getIntent().getIntExtra("image_type", -1));
        assertEquals("c.png", ((TextView) AppDriver.view(viewer, "packtvTitle")).getText().toString());
    }

    @Test
    public void allPhotosSelectionCopiesMovesDeletesAndMakesPrivate() {
        fourPhotos();
        Activity all = fromMenu(R.id.menuallimage);
        List<Object> shown = AllPhotosActivity.adapter.items;
        // Copy into the existing Holiday album, followed by Copy in the dialog, leaves the file in
        // both folders.
        selectAndAct(all, shown, "Camera/a.png", "menu_copy");
        Browse.chooseAlbum("Holiday");
        copyOrMove("tvCopy");
        assertTrue(onDisk("Pictures/Holiday/a.png").exists() && onDisk("DCIM/Camera/a.png").exists());

        selectAndAct(all, shown, "Camera/b.png", "menu_copy");
        // A newly created album, Trip, is made under the app folder; choosing Move there removes
        // the Camera original.
        Browse.createAlbum("Trip");
        copyOrMove("tvMove");
        assertTrue(new File(FileOps.getAppFolder(), "Trip/b.png").exists());
        assertFalse(onDisk("DCIM/Camera/b.png").exists());

        selectAndAct(all, shown, "Camera/c.png", "menu_delete");
        assertFalse(onDisk("DCIM/Camera/c.png").exists());
        assertTrue(onDisk("DCIM/Camera/a.png").exists() && onDisk("Pictures/Holiday/h.png").exists());
        // c.png was the only file of day 2, so deleting it also removes that day's header.
        assertFalse(Browse.shown(all).contains(day(2)));

        // Make private hands over to the PIN screen and records in AppState.lockCaller which list
        // asked.
        selectAndAct(all, shown, "Holiday/h.png", "menu_private");
        assertEquals(PackSetLockPinActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals("AllPhotos", AppState.lockCaller);
    }

    @Test
    public void allVideosAreGroupedByDayPlayTheTappedVideoAndItsSelectionCopiesMovesDeletes() {
        // Four videos on days 0 to 3, spread over Movies and Clips, plus a photo that shares day
        // 0.
        media("Movies/x.mp4", 1, 0);
        media("Movies/y.mp4", 2, 1);
        media("Movies/z.mp4", 3, 2);
        media("DCIM/Clips/c.mp4", 4, 3);
        media("DCIM/Camera/a.png", Color.RED, 0);
        Activity all = fromMenu(R.id.menuallvideo);
        assertTrue(all instanceof AllVideosActivity);
        List<Object> shown = AllVideosActivity.adapter.items;
        assertEquals(List.of(day(0), day(1), day(2), day(3)), Browse.headers(all));
        AppDriver.tap(tile(all, shown, "Movies/y.mp4"));
        // Tapping a video does not open the in-app viewer; it starts an ACTION_VIEW intent whose
        // data path is the video file.
        Intent play = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getData().getPath().endsWith("Movies/y.mp4"));

        selectAndAct(all, shown, "Movies/x.mp4", "menu_copy");
        Browse.chooseAlbum("Clips");
        copyOrMove("tvCopy");
        assertTrue(onDisk("DCIM/Clips/x.mp4").exists() && onDisk("Movies/x.mp4").exists());

        // Moving y.mp4 into Clips leaves it only there.
        selectAndAct(all, shown, "Movies/y.mp4", "menu_copy");
        Browse.chooseAlbum("Clips");
        copyOrMove("tvMove");
        assertTrue(onDisk("DCIM/Clips/y.mp4").exists());
        assertFalse(onDisk("Movies/y.mp4").exists());

        selectAndAct(all, shown, "Movies/z.mp4", "menu_delete");
        assertFalse(onDisk("Movies/z.mp4").exists());
        assertTrue(onDisk("Movies/x.mp4").exists() && onDisk("DCIM/Clips/c.mp4").exists());
        // z.mp4 was the only video of day 2, so its header goes with it.
        assertFalse(Browse.shown(all).contains(day(2)));

        selectAndAct(all, shown, "Movies/x.mp4", "menu_private");
        assertEquals(PackSetLockPinActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals("AllVideos", AppState.lockCaller);
    }

    @Test
    public void momentsSelectionCopiesMovesDeletesAndMakesPrivate() {
        fourPhotos();
        // Moments mixes videos with photos: v.mp4 shares day 2 with c.png and is copied and moved
        // like a photo.
        media("Movies/v.mp4", 1, 2);
        Activity main = Browse.main();
        List<Object> shown = MomentFragment.adapter.items;
        selectAndAct(main, shown, "Camera/a.png", "menu_copy");
        Browse.chooseAlbum("Holiday");
        copyOrMove("tvCopy");
        assertTrue(onDisk("Pictures/Holiday/a.png").exists() && onDisk("DCIM/Camera/a.png").exists());

        selectAndAct(main, shown, "Movies/v.mp4", "menu_copy");
        Browse.createAlbum("Trip");
        copyOrMove("tvMove");
        assertTrue(new File(FileOps.getAppFolder(), "Trip/v.mp4").exists());
        assertFalse(onDisk("Movies/v.mp4").exists());

        selectAndAct(main, shown, "Camera/b.png", "menu_delete");
        assertFalse(onDisk("DCIM/Camera/b.png").exists());
        assertTrue(onDisk("DCIM/Camera/a.png").exists() && onDisk("DCIM/Camera/c.png").exists());
        // b.png was the only file of day 1, so the day(1) header disappears.
        assertFalse(Browse.shown(main).contains(day(1)));

        selectAndAct(main, shown, "Holiday/h.png", "menu_private");
        assertEquals(PackSetLockPinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Moment is the caller name recorded when the main screen's list asks for the PIN.
        assertEquals("Moment", AppState.lockCaller);
    }
}
