/*
 * Checks browsing rules that outlast a single screen. It covers when a photo carries the new
 * badge, how the last-look day stored in preferences decides that, and that a chosen album sort is
 * read back on the next start. It also checks that a copy into the file's own album, or a move
 * into a folder removed from disk, leaves the original's bytes unchanged. Each test builds its
 * media with Browse and AppDriver and starts fresh main screens with Browse.main.
 */
package gallery.albums.barely.androidgallery.browse;

import static gallery.albums.barely.androidgallery.browse.Browse.day;
import static gallery.albums.barely.androidgallery.browse.Browse.media;
import static gallery.albums.barely.androidgallery.browse.Browse.onDisk;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;

import com.lanbetec.duplicates.MomentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;

/** The rules the browsing jobs rest on: the "new" marks, the sort kept for later starts, safe copies and moves. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** How many tiles of the moments timeline carry the "new" badge. */
    static int newBadges(Activity main) {
        ViewGroup timeline = (ViewGroup) AppDriver.view(main, "packrvTimeLine");
        int n = 0;
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View badge = timeline.getChildAt(i).findViewById(R.id.txtNew);
            // Rows without the badge view, such as day headers, count as zero, as do badges that
            // exist but are hidden.
            n += badge != null && badge.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    @Test
    public void newMarksTodaysFilesOfAKilobyteOrMoreUntilOpenedAndTheMarkStaysOffOnALaterStart() {
        media("DCIM/Camera/a.png", Color.RED, 0);
        // tiny.png is added without a day argument and old.png lies five days back, so a.png alone
        // is expected to carry the badge.
        AppDriver.putMedia("DCIM/Camera/tiny.png", Color.GREEN);
        media("DCIM/Camera/old.png", Color.BLUE, 5);
        Activity main = Browse.main();
        assertEquals(1, newBadges(main));

        // Opening the photo and coming back must clear its badge; the second, fresh main screen
        // shows that the cleared state was kept and not just redrawn.
        AppDriver.tap(TimelinesTest.tile(main, MomentFragment.adapter.items, "Camera/a.png"));
        AppDriver.next(main).finish();
        AppDriver.settle();
        assertEquals(0, newBadges(main));
        assertEquals(0, newBadges(Browse.main()));
    }

    @Test
    public void aFileTakenAfterTheDayOfTheLastLookIsNew() {
        // The last-look day is stored as day(1) under mydatelotus in Recentlotus before the screen
        // starts, so a file from day 0 comes after it and is expected to be new.
        AppDriver.context().getSharedPreferences("Recentlotus", Context.MODE_PRIVATE).edit().putString("mydatelotus", day(1)).commit();
        media("DCIM/Camera/a.png", Color.RED, 0);
        assertEquals(1, newBadges(Browse.main()));
    }

    @Test
    public void theSortChosenStaysForALaterStart() {
        media("DCIM/Bbb/1.png", Color.RED, 1);
        media("DCIM/Aaa/1.png", Color.RED, 1);
        media("DCIM/Aaa/2.png", Color.RED, 1);
        Activity main = Browse.main();
        AppDriver.tap(AppDriver.view(main, "llImages"));
        // Name, Descending gives BBB before AAA; a fresh main screen must then show that order and
        // the Descending button checked, with no new choice made.
        MainScreenTest.sort(main, "rbSortName", "rbSortDescending");
        Activity later = Browse.main();
        AppDriver.tap(AppDriver.view(later, "llImages"));
        assertEquals(List.of("BBB", "AAA"), Browse.rowTexts(later, "packrvMainPhoto", R.id.packtvBucketname));
        assertTrue(((RadioButton) AppDriver.view(later, "rbSortDescending")).isChecked());
    }

    @Test
    public void aMoveWhoseCopyFailsKeepsTheOriginalAndACopyIntoItsOwnAlbumLeavesItWhole() throws Exception {
        File a = media("DCIM/Camera/a.png", Color.RED, 1);
        media("Pictures/Gone/g.png", Color.GREEN, 1);
        byte[] bytes = Files.readAllBytes(a.toPath());
        Activity main = Browse.main();
        AppDriver.tap(AppDriver.view(main, "llImages"));
        Activity album = Browse.openAlbum(main, "packrvMainPhoto", R.id.packtvBucketname, "CAMERA");
        GridView grid = (GridView) AppDriver.view(album, "gvAlbumItem");

        // First a copy into Camera, the album the file is already in; afterwards the file's bytes
        // must still match what was read before the action.
        Browse.longPress(grid, 0);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_copy);
        Browse.chooseAlbum("Camera");
        assertArrayEquals(bytes, Files.readAllBytes(a.toPath()));

        // Gone's file and folder are deleted after the screens were built, so the move targets an
        // album that no longer exists on disk; the original must keep its bytes and stay in the
        // grid.
        File gone = onDisk("Pictures/Gone");
        new File(gone, "g.png").delete();
        gone.delete();
        Browse.longPress(grid, 0);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_move);
        Browse.chooseAlbum("Gone");
        assertArrayEquals(bytes, Files.readAllBytes(a.toPath()));
        assertEquals(1, grid.getCount());
    }
}
