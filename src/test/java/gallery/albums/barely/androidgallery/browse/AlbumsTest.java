/*
 * Tests opening photo and video albums from the main screen, opening one of their items in the
 * viewer, and the album grid's selection actions: copy, move into a new album, delete, select all
 * and share, and make private. It also tests creating an album from the main menu. Each test
 * writes files with Browse.media and reaches the later-run main screen. It switches to the photo
 * or video tab, opens an album row by its upper-case name, then drives the grid with long presses
 * and action-mode menu items. Results are checked on disk, in grid counts and in the main screen's
 * "+n" row counts.
 */
package gallery.albums.barely.androidgallery.browse;

import static gallery.albums.barely.androidgallery.browse.Browse.media;
import static gallery.albums.barely.androidgallery.browse.Browse.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.FileOps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.CreateAlbumPhotosActivity;
import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;
import gallery.albums.barely.androidgallery.activity.PackVideoItemActivity;

/** J11-J13: open a photo or video album, open its item, and the album grid's selection actions. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /** The main screen the album was opened from. */
    Activity main;

    /**
     * Keeps the main screen in the field so a test can read its album rows after acting inside the
     * album. The photos tab is tapped before its list is searched for the row.
     */
    Activity photoAlbum(String name) {
        main = Browse.main();
        AppDriver.tap(AppDriver.view(main, "llImages"));
        return Browse.openAlbum(main, "packrvMainPhoto", R.id.packtvBucketname, name);
    }

    /**
     * Same path as photoAlbum, through the videos tab and the video list.
     */
    Activity videoAlbum(String name) {
        main = Browse.main();
        AppDriver.tap(AppDriver.view(main, "llVideos"));
        return Browse.openAlbum(main, "packrvMainVideo", R.id.packtvBucketname, name);
    }

    static GridView grid(Activity album) {
        return (GridView) AppDriver.view(album, "gvAlbumItem");
    }

    @Test
    public void photoAlbumOpensItsPhotoInTheViewer() {
        // The last argument is how many days ago the file last changed. Tapping position 1 opens
        // b.png, so the grid lists a.png first here.
        media("DCIM/Camera/a.png", Color.RED, 1);
        media("DCIM/Camera/b.png", Color.GREEN, 2);
        Activity album = photoAlbum("CAMERA");
        // The row on the main screen reads "CAMERA", while the album's title shows the folder name
        // "Camera".
        assertEquals("Camera", ((TextView) AppDriver.view(album, "tvTooltitle")).getText().toString());
        assertEquals(2, grid(album).getCount());

        Browse.tapItem(grid(album), 1);
        Activity viewer = AppDriver.next(album);
        assertTrue(viewer instanceof PackShowImageActivityPack);
        // A photo opened from the album carries image_type 1; the video album test expects 4.
        assertEquals(1, viewer.getIntent().getIntExtra("image_type", -1));
        assertEquals("b.png", ((TextView) AppDriver.view(viewer, "packtvTitle")).getText().toString());
    }

    @Test
    public void aPhotoWhoseExtensionIsUpperCaseIsInItsAlbum() {
        media("DCIM/Camera/a.png", Color.RED, 1);
        // Browse.media writes PNG bytes whatever the name, so only the upper-case extension
        // differs between the two files.
        media("DCIM/Camera/B.JPG", Color.GREEN, 2);
        assertEquals(2, grid(photoAlbum("CAMERA")).getCount());
    }

    @Test
    public void videoAlbumOpensItsVideoInTheViewer() {
        // For video names the second argument only seeds the picture Browse.media writes; the .mp4
        // files hold PNG bytes.
        media("Movies/x.mp4", 1, 1);
        media("Movies/y.mp4", 2, 2);
        Activity album = videoAlbum("MOVIES");
        assertEquals(2, grid(album).getCount());

        Browse.tapItem(grid(album), 1);
        Activity viewer = AppDriver.next(album);
        assertEquals(4, viewer.getIntent().getIntExtra("image_type", -1));
        assertEquals("y.mp4", ((TextView) AppDriver.view(viewer, "packtvTitle")).getText().toString());
    }

    @Test
    public void photoAlbumSelectionCopiesMovesIntoANewAlbumAndDeletes() {
        media("DCIM/Camera/a.png", Color.RED, 1);
        media("DCIM/Camera/b.png", Color.GREEN, 2);
        media("DCIM/Camera/c.png", Color.BLUE, 3);
        // A second photo folder, Holiday, gives the copy dialog an existing album to choose.
        media("Pictures/Holiday/h.png", Color.BLACK, 1);
        Activity album = photoAlbum("CAMERA");

        // The long press starts the action mode with a.png selected. Its menu is reached through
        // the static actionMode field.
        Browse.longPress(grid(album), 0);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_copy);
        Browse.chooseAlbum("Holiday");
        // A copy keeps the source file, so a.png exists in both folders.
        assertTrue(onDisk("Pictures/Holiday/a.png").exists() && onDisk("DCIM/Camera/a.png").exists());

        Browse.longPress(grid(album), 1);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_move);
        // A move into a new album puts the file under FileOps.getAppFolder(), not beside the
        // source, and the grid drops from 3 to 2.
        Browse.createAlbum("Trip");
        assertTrue(new File(FileOps.getAppFolder(), "Trip/b.png").exists());
        assertFalse(onDisk("DCIM/Camera/b.png").exists());
        assertEquals(2, grid(album).getCount());

        // After the move the grid holds a.png and c.png, so position 1 is c.png, and deleting it
        // leaves 1.
        Browse.longPress(grid(album), 1);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_delete);
        assertFalse(onDisk("DCIM/Camera/c.png").exists());
        assertEquals(1, grid(album).getCount());

        // The main screen's rows are read without reopening it and show counts as "+n": Camera 1
        // (a), Holiday 2 (h plus the copied a), Trip 1 (b).
        List<String> albums = Browse.rowTexts(main, "packrvMainPhoto", R.id.packtvBucketname);
        List<String> counts = Browse.rowTexts(main, "packrvMainPhoto", R.id.packtvBucketcount);
        assertEquals("+1", counts.get(albums.indexOf("CAMERA")));
        assertEquals("+2", counts.get(albums.indexOf("HOLIDAY")));
        assertEquals("+1", counts.get(albums.indexOf("TRIP")));
    }

    @Test
    public void photoAlbumSelectAllSharesThroughTheFileProviderAndMakePrivateAsksForAPinFirst() {
        media("DCIM/Camera/a.png", Color.RED, 1);
        media("DCIM/Camera/b.png", Color.GREEN, 2);
        Activity album = photoAlbum("CAMERA");
        Browse.longPress(grid(album), 0);
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_select);
        // Select all checks every cell, 2 here, and share then passes both files to the next
        // started activity.
        assertEquals(2, grid(album).getCheckedItemCount());
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_share);
        assertShared(shadowOf(album).getNextStartedActivity(), "a.png", "b.png");

        Browse.longPress(grid(album), 1);
        // Make private opens the pin screen rather than hiding the file, and records which album
        // screen asked for it.
        Browse.tapAction(PackAlbumItemActivity.actionMode.getMenu(), R.id.menu_private);
        assertEquals(PackSetLockPinActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PhotoAlbum", AppState.lockCaller);
    }

    @Test
    public void videoAlbumSelectionCopiesMovesDeletesSharesAndMakesPrivate() {
        media("Movies/x.mp4", 1, 1);
        media("Movies/y.mp4", 2, 2);
        media("Movies/z.mp4", 3, 3);
        // The DCIM/Clips folder is the existing album the copy goes to.
        media("DCIM/Clips/c.mp4", 4, 1);
        Activity album = videoAlbum("MOVIES");

        Browse.longPress(grid(album), 0);
        Browse.tapAction(PackVideoItemActivity.actionMode.getMenu(), R.id.menu_copy);
        Browse.chooseAlbum("Clips");
        assertTrue(onDisk("DCIM/Clips/x.mp4").exists() && onDisk("Movies/x.mp4").exists());

        Browse.longPress(grid(album), 1);
        Browse.tapAction(PackVideoItemActivity.actionMode.getMenu(), R.id.menu_move);
        Browse.createAlbum("Films");
        assertTrue(new File(FileOps.getAppFolder(), "Films/y.mp4").exists());
        assertFalse(onDisk("Movies/y.mp4").exists());
        assertEquals(2, grid(album).getCount());

        Browse.longPress(grid(album), 1);
        Browse.tapAction(PackVideoItemActivity.actionMode.getMenu(), R.id.menu_delete);
        assertFalse(onDisk("Movies/z.mp4").exists());
        assertEquals(1, grid(album).getCount());

        // After the delete only x.mp4 is left, at position 0, so share and make private both act
        // on it.
        Browse.longPress(grid(album), 0);
        Browse.tapAction(PackVideoItemActivity.actionMode.getMenu(), R.id.menu_share);
        assertShared(shadowOf(album).getNextStartedActivity(), "x.mp4");
        Browse.longPress(grid(album), 0);
        Browse.tapAction(PackVideoItemActivity.actionMode.getMenu(), R.id.menu_private);
        assertEquals(PackSetLockPinActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals("VideoAlbum", AppState.lockCaller);

        List<String> albums = Browse.rowTexts(main, "packrvMainVideo", R.id.packtvBucketname);
        List<String> counts = Browse.rowTexts(main, "packrvMainVideo", R.id.packtvBucketcount);
        // Movies 1 (x), Clips 2 (c plus the copied x), Films 1 (y).
        assertEquals("+1", counts.get(albums.indexOf("MOVIES")));
        assertEquals("+2", counts.get(albums.indexOf("CLIPS")));
        assertEquals("+1", counts.get(albums.indexOf("FILMS")));
    }

    @Test
    public void createAlbumMovesTheChosenPhotosIntoANewAlbum() {
        // Ages 0, 1 and 2 days put b.png in the middle whichever way the picker sorts by date. So
        // positions 0 and 2 are a.png and c.png, and b.png stays in Camera.
        media("DCIM/Camera/a.png", Color.RED, 0);
        media("DCIM/Camera/b.png", Color.GREEN, 1);
        media("DCIM/Camera/c.png", Color.BLUE, 2);
        main = Browse.main();
        // The menu item opens a name dialog, and confirming it opens the photo picker.
        shadowOf(main).clickMenuItem(R.id.menuCreateAlbum);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.txtNewAlbum);
        name.setText("Best");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm));
        Activity pick = AppDriver.next(main);
        assertTrue(pick instanceof CreateAlbumPhotosActivity);

        GridView photos = (GridView) AppDriver.view(pick, "gridViewPhotos");
        assertEquals(3, photos.getCount());
        // The long press starts selection at position 0, and the following tap adds position 2.
        Browse.longPress(photos, 0);
        Browse.tapItem(photos, 2);
        Browse.tapAction(((CreateAlbumPhotosActivity) pick).actionMode.getMenu(), R.id.menu_done);
        // Advances the main looper by two seconds of clock time before settling, so tasks posted
        // with up to that delay also run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppDriver.settle();
        assertTrue(new File(FileOps.getAppFolder(), "Best/a.png").exists() && new File(FileOps.getAppFolder(), "Best/c.png").exists());
        assertFalse(onDisk("DCIM/Camera/a.png").exists() || onDisk("DCIM/Camera/c.png").exists());
        assertTrue(onDisk("DCIM/Camera/b.png").exists());

        // Tapping the photos tab again shows the list, whose BEST row counts the two moved photos.
        AppDriver.tap(AppDriver.view(main, "llImages"));
        List<String> albums = Browse.rowTexts(main, "packrvMainPhoto", R.id.packtvBucketname);
        assertEquals("+2", Browse.rowTexts(main, "packrvMainPhoto", R.id.packtvBucketcount).get(albums.indexOf("BEST")));
    }

    /** A share of these files: content uris of the app's file provider, readable by the receiver. */
    static void assertShared(Intent share, String... names) {
        assertTrue(share.getAction(), share.getAction().startsWith(Intent.ACTION_SEND));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // startsWith covers both ACTION_SEND and ACTION_SEND_MULTIPLE. A single share carries one
        // EXTRA_STREAM uri; a multiple share carries a list under the same key.
        List<Uri> uris = share.getAction().equals(Intent.ACTION_SEND)
                ? List.of((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))
                : share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(names.length, uris.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals("gallery.albums.barely.androidgallery.fileprovider", uris.get(i).getAuthority());
            // Uris are compared with the names in order, and the last path segment is the file
            // name.
            assertEquals(names[i], uris.get(i).getLastPathSegment());
        }
    }
}
