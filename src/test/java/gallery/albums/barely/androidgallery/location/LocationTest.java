/*
 * Exercises the app's location albums end to end under Robolectric: setUp writes three real JPEGs
 * whose EXIF GPS tags point at Paris (two) and Rome (one) and teaches the PlaceGeocoder shadow
 * those two places. Each test then launches the main screen, opens the Location tab and a city's
 * grid or preview, and checks files on disk, the views and the database. openLocations and
 * openCity lead in, tileOf finds rows and tiles, and more, pickFolder and renameInGrid work the
 * popup and the dialogs. Each step that starts work is followed by AppDriver.settle before
 * anything is asserted.
 */
package gallery.albums.barely.androidgallery.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lanbetec.duplicates.ItemStore;
import com.lanbetec.duplicates.MediaCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;
import gallery.albums.barely.androidgallery.activity.LocationActivity;
import gallery.albums.barely.androidgallery.activity.LocationPreviewActivity;
import gallery.albums.barely.androidgallery.activity.PackEditPhotoActivity;
import gallery.albums.barely.androidgallery.model.ModelContentItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Location albums, driven from the main screen's bottom bar the way a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class LocationTest {

    /**
     * External storage root; every test file is created under it, and tile lookups compare full
     * paths built from it, so they must match the app's path strings exactly.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // PLACES in the shadow is static, so it is emptied first and entries put by an earlier
        // test cannot answer this one.
        PlaceGeocoder.clear();
        // Only the first decimal counts: 48.8566,2.3522 is stored under 48.9,2.4, which the
        // photos' EXIF values also round to.
        PlaceGeocoder.put(48.8566, 2.3522, "Paris", "Ile-de-France", "France");
        PlaceGeocoder.put(41.9028, 12.4964, "Rome", "Lazio", "Italy");
        // EXIF rationals are degrees, minutes and seconds: 48 + 51/60 + 23.76/3600 = 48.8566 and 2
        // + 21/60 + 7.92/3600 = 2.3522, so both Trip photos land on the Paris key; p2 is 100
        // seconds newer than p1.
        photo("DCIM/Trip/p1.jpg", "48/1,51/1,2376/100", "N", "2/1,21/1,792/100", "E", 1_700_000_000_000L);
        photo("DCIM/Trip/p2.jpg", "48/1,51/1,2376/100", "N", "2/1,21/1,792/100", "E", 1_700_000_100_000L);
        // 41 + 54/60 + 10.08/3600 = 41.9028 and 12 + 29/60 + 50.4/3600 ≈ 12.4973, which still
        // rounds to the 12.5 of Rome's key.
        photo("Pictures/Rome/r1.jpg", "41/1,54/1,1008/100", "N", "12/1,29/1,5040/100", "E", 1_690_000_000_000L);
        // Stores firstTimeggg as false before any launch; commit() writes synchronously, so the
        // flag is in place when the app reads it.
        AppDriver.context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeggg", false).commit();
    }

    /** A real JPEG with an EXIF GPS block. */
    private File photo(String path, String lat, String latRef, String lon, String lonRef, long time) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // A blank 40×30 image written as JPEG, so ExifInterface has a real file to add tags to.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lon);
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lonRef);
        // saveAttributes rewrites the file and so changes its modification time, which is why the
        // time is set only afterwards.
        exif.saveAttributes();
        file.setLastModified(time);
        return file;
    }

    /** Main screen → bottom bar "Location" → the city list, after the first scan. */
    private LocationActivity openLocations() {
        Activity tab = AppDriver.launch();
        // Clicks the bottom bar's location item; AppDriver.next then yields the screen that click
        // started, and the cast fails if it is not the city list.
        tab.findViewById(R.id.menu_location).performClick();
        Activity location = AppDriver.next(tab);
        AppDriver.settle();
        return (LocationActivity) location;
    }

    /** The city list → the city's grid. */
    private ActivitySelectedLocation openCity(LocationActivity location, String city) {
        // The row is found by a text equal to the city name; the click goes to the row's frmAlbum
        // view, not to the row itself.
        View tile = tileOf(location.findViewById(R.id.rvImages), city);
        tile.findViewById(R.id.frmAlbum).performClick();
        return (ActivitySelectedLocation) AppDriver.next(location);
    }

    /** The grid tile that shows the file. */
    private static View tileOf(ViewGroup grid, File file) {
        // The grid's context is the city screen, whose adapter list is read by child index; this
        // pairs child i with item i, which holds while every item from position 0 is laid out as a
        // child.
        ActivitySelectedLocation city = (ActivitySelectedLocation) grid.getContext();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Items that are not ModelContentItem are skipped; a photo matches when its stored
            // path equals the File's path exactly, so both must be built from the same root.
            Object item = city.adapter.itemList.get(i);
            if (item instanceof ModelContentItem && ((ModelContentItem) item).getAl_imagepath().equals(file.getPath())) {
                return grid.getChildAt(i).findViewById(R.id.frmAlbum);
            }
        }
        throw new AssertionError("no tile of " + file);
    }

    private static View tileOf(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // contains compares the row's texts as whole strings, so "Paris" does not match a text
            // such as " Paris,Ile-de-France,France".
            if (AppDriver.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    @Test
    public void j25FirstVisitScansPlacesAndListsOneAlbumPerCity() {
        // Two photos share the Paris key and one has Rome's, so the list shows one album per city
        // with counts (2) and (1).
        LocationActivity location = openLocations();
        List<String> texts = AppDriver.texts(location.findViewById(R.id.rvImages));
        assertTrue(texts.toString(), texts.contains("Paris"));
        assertTrue(texts.toString(), texts.contains("(2)"));
        assertTrue(texts.toString(), texts.contains("Rome"));
        assertTrue(texts.toString(), texts.contains("(1)"));
    }

    @Test
    public void j26CityGridByDateWithSearchAndSelection() {
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        View grid = city.findViewById(R.id.rvGallery);
        List<String> texts = AppDriver.texts(grid);
        // The place line is city, state and country joined by commas after a leading space; the
        // date is p1's time in the dd MMM yy pattern through the app's own formatter.
        assertTrue(texts.toString(), texts.contains(" Paris,Ile-de-France,France"));
        assertTrue(texts.toString(), texts.contains(ItemStore.formatDate(1_700_000_000_000L, "dd MMM yy")));
        // Three children for two photos: child 0 is not a photo tile, as the search below shows
        // when it leaves two children with p2 at index 1.
        assertEquals(3, ((ViewGroup) grid).getChildCount());

        Menu menu = shadowOf(city).getOptionsMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Changing the query without submitting is enough to filter the grid, as the count read
        // after settle shows.
        search.setQuery("p2", false);
        AppDriver.settle();
        assertEquals(2, ((ViewGroup) grid).getChildCount());
        ((ViewGroup) grid).getChildAt(1).performClick();
        assertEquals("p2.jpg", shadowOf(city).getNextStartedActivity().getStringExtra("image_name"));
        // Clearing the query brings all three children back.
        search.setQuery("", false);
        AppDriver.settle();
        assertEquals(3, ((ViewGroup) grid).getChildCount());

        ((ViewGroup) grid).getChildAt(1).performLongClick();
        AppDriver.settle();
        // After the long press, selection mode shows the options bar and the count reads selected
        // over total photos, 1/2; the plain click on another tile then adds it, giving 2/2, and
        // marks it with llSelected.
        assertEquals(View.VISIBLE, city.findViewById(R.id.llOptions).getVisibility());
        assertEquals("1/2", ((TextView) city.findViewById(R.id.tvCount)).getText().toString());
        ((ViewGroup) grid).getChildAt(2).performClick();
        AppDriver.settle();
        assertEquals("2/2", ((TextView) city.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, ((ViewGroup) grid).getChildAt(2).findViewById(R.id.llSelected).getVisibility());
    }

    @Test
    public void j27DeleteAndMakePrivateTheSelectedItems() {
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        ViewGroup grid = city.findViewById(R.id.rvGallery);
        File p1 = new File(root, "DCIM/Trip/p1.jpg");
        File p2 = new File(root, "DCIM/Trip/p2.jpg");

        tileOf(grid, p1).performLongClick();
        // Delete asks for confirmation; its positive button removes p1 only and leaves two grid
        // children.
        city.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertFalse(p1.exists());
        assertTrue(p2.exists());
        assertEquals(2, grid.getChildCount());
        // The delete also ended selection mode, since a plain click now opens the preview instead
        // of selecting.
        tileOf(grid, p2).performClick();
        assertTrue(AppDriver.next(city) instanceof LocationPreviewActivity);

        tileOf(grid, p2).performLongClick();
        // In selection mode back only ends the selection: the screen stays open and the options
        // bar is gone.
        city.onBackPressed();
        assertFalse(city.isFinishing());
        assertEquals(View.GONE, city.findViewById(R.id.llOptions).getVisibility());
        tileOf(grid, p2).performLongClick();
        // Making private needs no dialog: the file moves to MediaCache.hiddenDirectory under its
        // own name, and with no Paris photo left the grid has no children at all.
        city.findViewById(R.id.ivPrivate).performClick();
        AppDriver.settle();
        assertFalse(p2.exists());
        assertTrue(new File(MediaCache.hiddenDirectory, "p2.jpg").exists());
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void j28MoreMenuCopiesMovesAndRenames() {
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        ViewGroup grid = city.findViewById(R.id.rvGallery);
        File p1 = new File(root, "DCIM/Trip/p1.jpg");
        File p2 = new File(root, "DCIM/Trip/p2.jpg");

        tileOf(grid, p1).performLongClick();
        // copyTo keeps the source; the folder picker opens Pictures then Rome, and the copy joins
        // this city's grid.
        more(city, R.id.copyTo);
        pickFolder("Pictures", "Rome");
        assertTrue(p1.exists());
        assertTrue(new File(root, "Pictures/Rome/p1.jpg").exists());
        assertNotNull(tileOf(grid, new File(root, "Pictures/Rome/p1.jpg")));

        tileOf(grid, p2).performLongClick();
        // moveTO removes the source, and the grid's tile follows the file to its new path.
        more(city, R.id.moveTO);
        pickFolder("Pictures");
        assertFalse(p2.exists());
        assertTrue(new File(root, "Pictures/p2.jpg").exists());
        assertNotNull(tileOf(grid, new File(root, "Pictures/p2.jpg")));

        // Renaming keeps the folder and the .jpg extension.
        renameInGrid(city, tileOf(grid, p1), "Eiffel");
        assertFalse(p1.exists());
        assertTrue(new File(root, "DCIM/Trip/Eiffel.jpg").exists());
        assertNotNull(tileOf(grid, new File(root, "DCIM/Trip/Eiffel.jpg")));
        tileOf(grid, new File(root, "Pictures/p2.jpg")).performClick();
        assertTrue(AppDriver.next(city) instanceof LocationPreviewActivity);

        // Copying p2 into the folder it already sits in cannot reuse p2.jpg, so the copy becomes
        // p2 (1).jpg, and exactly one database row is stored for it; the cursor is closed after
        // the count.
        tileOf(grid, new File(root, "Pictures/p2.jpg")).performLongClick();
        more(city, R.id.copyTo);
        pickFolder("Pictures");
        File copy = new File(root, "Pictures/p2 (1).jpg");
        assertTrue(copy.exists());
        assertNotNull(tileOf(grid, copy));
        Cursor row = city.dbHelper.findByPath(copy.getPath());
        assertEquals(1, row.getCount());
        row.close();
    }

    @Test
    public void j28RenameToATakenNameTakesTheFirstFreeNumberAndOverwritesNone() throws Exception {
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        ViewGroup grid = city.findViewById(R.id.rvGallery);
        File p1 = new File(root, "DCIM/Trip/p1.jpg");
        // Thirty-two one-byte files, each holding its own number, take every name from p2 (1) to
        // p2 (32).
        for (int i = 1; i <= 32; i++) {
            Files.write(new File(root, "DCIM/Trip/p2 (" + i + ").jpg").toPath(), new byte[]{(byte) i});
        }

        // p2.jpg and p2 (1) to p2 (32) are all taken: nothing is renamed or overwritten.
        Dialog rename = renameInGrid(city, tileOf(grid, p1), "p2");
        assertTrue(p1.exists());
        // The last taken number still holds its own byte, so the search for a free name gives up
        // without writing over it.
        assertArrayEquals(new byte[]{32}, Files.readAllBytes(new File(root, "DCIM/Trip/p2 (32).jpg").toPath()));

        // Freeing p2 (7), the lowest number with no file, and confirming the returned dialog again
        // renames p1 into it, passing over the taken 1 to 6.
        File free = new File(root, "DCIM/Trip/p2 (7).jpg");
        free.delete();
        rename.findViewById(R.id.packtvDialogConfirm).performClick();
        AppDriver.settle();
        assertFalse(p1.exists());
        assertTrue(free.exists());
        // Its title is the new file's name, which the next rename shows.
        tileOf(grid, free).performLongClick();
        more(city, R.id.rename);
        assertEquals("p2 (7)", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.packtvRename)).getText().toString());
    }

    /** Long-presses the tile, chooses rename from the more menu and confirms the name; answers the dialog. */
    private static Dialog renameInGrid(ActivitySelectedLocation city, View tile, String name) {
        // Returns the dialog so a caller can confirm it again after changing the files on disk.
        tile.performLongClick();
        more(city, R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.packtvRename)).setText(name);
        rename.findViewById(R.id.packtvDialogConfirm).performClick();
        AppDriver.settle();
        return rename;
    }

    /** Taps the more button and the menu item. */
    private static void more(ActivitySelectedLocation city, int itemId) {
        // The popup is not tapped through its views: its click listener is called with the item
        // found by id, then settle lets the chosen action finish.
        city.findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppDriver.settle();
    }

    /** In the folder picker: opens the folders in turn from external storage, then Select. */
    private static void pickFolder(String... names) {
        // The picker dialog is fetched once; its list, the first child of flPickerList, is looked
        // up again for each name because opening a folder changes what it shows, and the dialog is
        // laid out first so there are rows to search.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String name : names) {
            View list = ((ViewGroup) picker.findViewById(R.id.flPickerList)).getChildAt(0);
            layout(picker);
            tileOf(list, name).performClick();
            AppDriver.settle();
        }
        picker.findViewById(R.id.btnPickerSelect).performClick();
        AppDriver.settle();
    }

    private static void layout(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        // A phone-sized pass: width exactly 1080, height at most 1920, then the layout uses the
        // measured size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
    }

    @Test
    public void j29PreviewShowsTheNextPhotoAfterAPrivateMove() {
        // Rotating p1 and saving adds a rotated copy, so the list holds three; the pager is then
        // put back on position 0 and the entry after it recorded.
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        tileOf((ViewGroup) city.findViewById(R.id.rvGallery), new File(root, "DCIM/Trip/p1.jpg")).performClick();
        LocationPreviewActivity preview = (LocationPreviewActivity) AppDriver.next(city);
        shadowOf(preview).clickMenuItem(R.id.clock90);
        shadowOf(preview).clickMenuItem(R.id.save);
        preview.viewPager.setCurrentItem(0);
        String next = preview.albums.get(1).getPath();

        // Hiding the shown item drops it from the list: position 0 now holds the recorded next
        // item, and the title reads 1/2, position plus one over the new count of two.
        preview.findViewById(R.id.ivPrivate).performClick();
        AppDriver.settle();
        assertEquals(next, preview.albums.get(preview.viewPager.getCurrentItem()).getPath());
        assertEquals("1/2", preview.getActionBar().getTitle().toString());
    }

    @Test
    public void j29PreviewSwipesRotatesSavesHidesRenamesAndShowsTheEditedCopy() throws Exception {
        ActivitySelectedLocation city = openCity(openLocations(), "Paris");
        tileOf((ViewGroup) city.findViewById(R.id.rvGallery), new File(root, "DCIM/Trip/p1.jpg")).performClick();
        LocationPreviewActivity preview = (LocationPreviewActivity) AppDriver.next(city);
        // The title is position plus one over the list size; p1 is first, so 1/2, and moving to
        // position 1 gives 2/2.
        assertEquals("1/2", preview.getActionBar().getTitle().toString());

        preview.viewPager.setCurrentItem(1);
        assertEquals("2/2", preview.getActionBar().getTitle().toString());
        shadowOf(preview).clickMenuItem(R.id.clock90);
        shadowOf(preview).clickMenuItem(R.id.save);
        // Saving a rotation writes a new file named with _rotated90 beside the original, grows the
        // list to three and moves the pager onto the new file.
        File rotated = new File(root, "DCIM/Trip/p2_rotated90.jpg");
        assertTrue(rotated.exists());
        assertEquals(3, preview.albums.size());
        assertEquals(rotated.getPath(), preview.albums.get(preview.viewPager.getCurrentItem()).getPath());

        // Hiding the rotated copy moves it into the hidden directory and shrinks the list back to
        // two.
        preview.findViewById(R.id.ivPrivate).performClick();
        AppDriver.settle();
        assertFalse(rotated.exists());
        assertTrue(new File(MediaCache.hiddenDirectory, "p2_rotated90.jpg").exists());
        assertEquals(2, preview.albums.size());

        preview.viewPager.setCurrentItem(0);
        // Rename acts on the shown item, p1 at position 0; the files are checked right after the
        // click, with no settle.
        shadowOf(preview).clickMenuItem(R.id.rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.packtvRename)).setText("Louvre");
        rename.findViewById(R.id.packtvDialogConfirm).performClick();
        assertFalse(new File(root, "DCIM/Trip/p1.jpg").exists());
        assertTrue(new File(root, "DCIM/Trip/Louvre.jpg").exists());
        // A taken name gets a number, and the title follows the file.
        shadowOf(preview).clickMenuItem(R.id.rename);
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.packtvRename)).setText("p2");
        rename.findViewById(R.id.packtvDialogConfirm).performClick();
        assertTrue(new File(root, "DCIM/Trip/p2 (1).jpg").exists());
        // Opening rename again prefills the box with the file's current name, without extension.
        shadowOf(preview).clickMenuItem(R.id.rename);
        assertEquals("p2 (1)", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.packtvRename)).getText().toString());

        // Edit starts PackEditPhotoActivity for a result with request code 2; the test then writes
        // a photo under Documents/GalleryLotus and delivers RESULT_OK with saved_after_editing and
        // that folder's name and path, after which the preview shows that photo.
        preview.findViewById(R.id.ivEdit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(2, edit.requestCode);
        assertEquals(PackEditPhotoActivity.class.getName(), edit.intent.getComponent().getClassName());
        File edited = photo("Documents/GalleryLotus/IMG_1.jpg", "48/1,51/1,0/1", "N", "2/1,21/1,0/1", "E", 1_700_000_200_000L);
        shadowOf(preview).receiveResult(edit.intent, Activity.RESULT_OK, new Intent()
                .putExtra("saved_after_editing", true)
                .putExtra("folder_name", edited.getParentFile().getName())
                .putExtra("folder_path", edited.getParent()));
        assertEquals(edited.getPath(), preview.albums.get(preview.viewPager.getCurrentItem()).getPath());
    }
}
