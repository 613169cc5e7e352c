/*
 * Robolectric tests of the private vault driven through the gallery's own screens. Media files are
 * placed with AppDriver.putMedia, and the app is started as a later run with storage granted.
 * selectInAlbum then checks files in an album, and makePrivate runs the action bar's Private item,
 * which either opens PIN setup or hides at once into ".galLotusLocked". The vault screen's PIN
 * pad, forgot link and action-mode items unlock, recover, unhide and delete. Results are read from
 * the PIN preferences via pref, from files under external storage, and from grid counts and
 * visible texts.
 */
package gallery.albums.barely.androidgallery.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;
import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;

/** The private vault: PIN setup on the first "make private", hiding, unlocking, recovery, unhide and delete. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    private static final String VAULT = ".galLotusLocked";

    @Test
    public void firstMakePrivateSetsUpThePinThenHidesTheSelection() {
        // Only a.png is hidden, so b.png shows how many items stay in the album.
        File a = AppDriver.putMedia("DCIM/Camera/a.png", Color.RED);
        AppDriver.putMedia("DCIM/Camera/b.png", Color.GREEN);
        Activity main = launch();
        Activity album = selectInAlbum(main, "CAMERA", "a.png");
        // With no PIN stored, Private opens the PIN setup screen instead of hiding.
        Activity setup = makePrivate(album);
        assertTrue(setup instanceof PackSetLockPinActivity);

        typePin(setup, "1234");
        // The first four digits only prompt for the same PIN again.
        assertTrue(AppDriver.texts(setup.getWindow().getDecorView()).contains("Enter the PIN again"));
        typePin(setup, "1234");
        // A matching second entry reveals the bottom layout with the question and answer fields.
        assertTrue(AppDriver.view(setup, "packbottomLayout").isShown());
        AppDriver.tap(AppDriver.view(setup, "packsecuritySpinner"));
        ListView questions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The spinner shows its questions in a popup list; item 3 is "What is your dream job?", as
        // the stored question below confirms.
        questions.performItemClick(null, 3, 3);
        ((EditText) AppDriver.view(setup, "packedtAnswer")).setText("Rex");
        AppDriver.tap(AppDriver.view(setup, "packllDone"));

        assertEquals("1234", pref("PinLocklotus"));
        assertEquals("What is your dream job?", pref("SecurityQuelotus"));
        assertEquals("Rex", pref("SecurityAnslotus"));
        assertEquals("1", pref("OneTimelotus"));
        // Completing setup also finishes the pending hide: a.png moves into the vault folder and
        // is gone from DCIM/Camera.
        assertTrue(new File(storage(), VAULT + "/a.png").exists());
        assertFalse(a.exists());
        assertTrue(AppDriver.next(setup) instanceof PackPrivateActivity);
        // The album grid drops to one item, b.png.
        assertEquals(1, ((AbsListView) AppDriver.view(album, "gvAlbumItem")).getCount());
        List<String> photos = AppDriver.texts(main.getWindow().getDecorView());
        // On the main screen, the text that comes right after "CAMERA" in view order must read
        // "+1".
        assertEquals("+1", photos.get(photos.indexOf("CAMERA") + 1));
    }

    @Test
    public void withAPinSetMakePrivateHidesAtOnceAndAFailedCopyKeepsTheOriginal() {
        File a = AppDriver.putMedia("DCIM/Camera/a.png", Color.RED);
        AppDriver.putMedia("DCIM/Camera/b.png", Color.GREEN);
        // Creates a file at the vault folder's own path, so the hide's copy into that folder
        // fails.
        File blocker = AppDriver.putMedia(VAULT, 1);
        pinSet();
        Activity main = launch();
        Activity album = selectInAlbum(main, "CAMERA", "a.png");
        // With a PIN stored, Private opens no new screen. The failed copy leaves a.png in place
        // and both items in the grid.
        assertNull(makePrivate(album));
        assertTrue(a.exists());
        assertEquals(2, ((AbsListView) AppDriver.view(album, "gvAlbumItem")).getCount());

        // Once the blocker is removed, the same selection and action succeed, which shows that the
        // failed attempt left nothing in the way.
        blocker.delete();
        selectInAlbum(album, "a.png");
        assertNull(makePrivate(album));
        assertTrue(new File(storage(), VAULT + "/a.png").exists());
        assertFalse(a.exists());
        assertEquals(1, ((AbsListView) AppDriver.view(album, "gvAlbumItem")).getCount());
    }

    @Test
    public void twoFilesOfTheSameNameFromTwoFoldersBothReachTheVault() {
        AppDriver.putMedia("DCIM/Camera/a.png", Color.RED);
        AppDriver.putMedia("Pictures/Camera/a.png", Color.BLUE);
        pinSet();
        Activity album = selectInAlbum(launch(), "CAMERA", "a.png");
        ((AbsListView) AppDriver.view(album, "gvAlbumItem")).setItemChecked(1, true);
        AppDriver.settle();
        makePrivate(album);
        assertTrue(new File(storage(), VAULT + "/a.png").exists());
        // The second file gets a "_1" suffix before its extension, so neither overwrites the
        // other.
        assertTrue(new File(storage(), VAULT + "/a_1.png").exists());
    }

    @Test
    public void theVaultOpensOnlyForTheRightPin() {
        AppDriver.putMedia(VAULT + "/x.png", Color.RED);
        // One photo and one video, so the grid count below shows both kinds are listed.
        AppDriver.putMedia(VAULT + "/y.mp4", 7);
        pinSet();
        Activity vault = openVault(launch());
        assertTrue(AppDriver.texts(vault.getWindow().getDecorView()).contains("Enter PIN to unlock"));

        typePin(vault, "1111");
        // A wrong PIN shows the error and keeps the private layout hidden.
        assertTrue(AppDriver.texts(vault.getWindow().getDecorView()).contains("Wrong PIN. Try again"));
        assertFalse(AppDriver.view(vault, "packrlPrivate").isShown());

        typePin(vault, "2580");
        assertTrue(AppDriver.view(vault, "packrlPrivate").isShown());
        // The right PIN reveals the grid with both vault files.
        assertEquals(2, ((AbsListView) AppDriver.view(vault, "packgvPrivate")).getCount());
    }

    @Test
    public void theSecurityAnswerRecoversThePin() {
        AppDriver.putMedia(VAULT + "/x.png", Color.RED);
        pinSet();
        Activity vault = openVault(launch());
        AppDriver.tap(AppDriver.view(vault, "packtvForgt"));
        assertTrue(AppDriver.texts(vault.getWindow().getDecorView()).contains("What is your favorite color?"));

        ((EditText) AppDriver.view(vault, "packedtPass")).setText(" blue ");
        AppDriver.tap(AppDriver.view(vault, "packllDone"));
        // Recovery shows the stored PIN in a toast and unlocks the grid straight away.
        assertEquals("Your PIN is 2580", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((AbsListView) AppDriver.view(vault, "packgvPrivate")).getCount());
    }

    @Test
    public void unhideReturnsTheFileToTheGallery() {
        File hidden = AppDriver.putMedia(VAULT + "/x.png", Color.RED);
        pinSet();
        Activity main = launch();
        Activity vault = unlockedVault(main);
        // R.id.menu_public is the vault's unhide action, applied to the item that unlockedVault
        // checked.
        vaultAction(vault, R.id.menu_public);

        assertFalse(hidden.exists());
        // Unhide moves the file to Documents/GalleryLotus/RestoreLock on external storage.
        assertTrue(new File(storage(), "Documents/GalleryLotus/RestoreLock/x.png").exists());
        assertTrue(AppDriver.texts(vault.getWindow().getDecorView()).contains("No private photos or videos"));
        AppDriver.tap(AppDriver.view(main, "llImages"));
        // The restored file then appears on the photos tab under an album named "RESTORELOCK".
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("RESTORELOCK"));
    }

    @Test
    public void deleteRemovesTheFileFromTheVault() {
        File hidden = AppDriver.putMedia(VAULT + "/x.png", Color.RED);
        pinSet();
        Activity vault = unlockedVault(launch());
        vaultAction(vault, R.id.menu_delete);

        assertFalse(hidden.exists());
        // Delete leaves no copy in RestoreLock, unlike unhide.
        assertFalse(new File(storage(), "Documents/GalleryLotus/RestoreLock/x.png").exists());
        assertTrue(AppDriver.texts(vault.getWindow().getDecorView()).contains("No private photos or videos"));
    }

    @Test
    public void pinRulesMismatchedConfirmationEmptyAnswerAndWrongAnswer() {
        // No PIN is stored in this test, so Private opens setup.
        Activity setup = openVault(launch());
        assertTrue(setup instanceof PackSetLockPinActivity);
        typePin(setup, "1234");
        typePin(setup, "4321");
        // A mismatched confirmation shows this message and hides the question fields again, so a
        // new PIN must be entered twice.
        assertTrue(AppDriver.texts(setup.getWindow().getDecorView()).contains("The PINs did not match. Enter a new PIN"));
        assertFalse(AppDriver.view(setup, "packbottomLayout").isShown());

        typePin(setup, "5555");
        typePin(setup, "5555");
        AppDriver.tap(AppDriver.view(setup, "packllDone"));
        // Done with an empty answer is refused, and OneTimelotus stays "0", so setup is not
        // complete.
        assertEquals("Enter the answer", ShadowToast.getTextOfLatestToast());
        assertEquals("0", pref("OneTimelotus"));

        ((EditText) AppDriver.view(setup, "packedtAnswer")).setText("Rex");
        AppDriver.tap(AppDriver.view(setup, "packllDone"));
        // Once an answer is given, setup finishes and the vault is the next screen.
        Activity vault = AppDriver.next(setup);
        AppDriver.tap(AppDriver.view(vault, "packtvForgt"));
        ((EditText) AppDriver.view(vault, "packedtPass")).setText("Max");
        AppDriver.tap(AppDriver.view(vault, "packllDone"));
        // A wrong answer leaves the vault locked and doesn't change the stored "5555".
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertFalse(AppDriver.view(vault, "packrlPrivate").isShown());
        assertEquals("5555", pref("PinLocklotus"));
    }

    /** Starts the app as a later run with storage allowed. */
    private static Activity launch() {
        // A later run with storage granted, so the app's first-run path isn't taken and media can
        // be read.
        AppDriver.laterRun();
        AppDriver.grantStorage();
        return AppDriver.launch();
    }

    private static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** A PIN 2580 with its question and answer, as an earlier setup leaves them. */
    private static void pinSet() {
        // 2580 differs from SettingsTest's PIN, so only this PIN unlocks the vault in these tests.
        PrefsUtil.putStringPref(AppDriver.context(), "PinLocklotus", "2580");
        PrefsUtil.putStringPref(AppDriver.context(), "SecurityQuelotus", "What is your favorite color?");
        PrefsUtil.putStringPref(AppDriver.context(), "SecurityAnslotus", "Blue");
        PrefsUtil.putStringPref(AppDriver.context(), "OneTimelotus", "1");
    }

    private static String pref(String key) {
        return PrefsUtil.getStringPref(AppDriver.context(), key);
    }

    private static void typePin(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            // Looks up each key by its id name, packrel0 to packrel9, and taps it through
            // AppDriver, one digit at a time.
            AppDriver.tap(AppDriver.view(activity, "packrel" + digit));
        }
    }

    /** Main screen menu, Private. */
    private static Activity openVault(Activity main) {
        shadowOf(main).clickMenuItem(R.id.menuprivate);
        AppDriver.settle();
        // The result of AppDriver.follow is the setup screen when no PIN is stored and the vault
        // otherwise, as the tests assert.
        return AppDriver.follow(AppDriver.next(main));
    }

    /** Opens the vault, types the PIN and long-presses the first item. */
    private static Activity unlockedVault(Activity main) {
        Activity vault = openVault(main);
        typePin(vault, "2580");
        ((AbsListView) AppDriver.view(vault, "packgvPrivate")).setItemChecked(0, true);
        AppDriver.settle();
        return vault;
    }

    private static void vaultAction(Activity vault, int id) {
        ((PackPrivateActivity) vault).actionMode.getMenu().performIdentifierAction(id, 0);
        AppDriver.settle();
    }

    /** Photos tab, the album, then a long press on the named file. */
    private static Activity selectInAlbum(Activity main, String album, String name) {
        AppDriver.tap(AppDriver.view(main, "llImages"));
        // The album name is matched on a shown TextView, then the walk goes up to the first
        // ancestor with a click listener, which is the row to tap.
        View row = find(main.getWindow().getDecorView(), album);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        Activity screen = AppDriver.next(main);
        selectInAlbum(screen, name);
        return screen;
    }

    private static void selectInAlbum(Activity album, String name) {
        int position = 0;
        // Scans MediaCache.currentMedia for the first path ending in "/" + name. The slash keeps
        // "xa.png" from matching "a.png", and positions follow the app's own order.
        while (!MediaCache.currentMedia.get(position).getMediaPath().endsWith("/" + name)) {
            position++;
        }
        ((AbsListView) AppDriver.view(album, "gvAlbumItem")).setItemChecked(position, true);
        AppDriver.settle();
    }

    /** The action bar's "Private"; returns the screen it opened, if any. */
    private static Activity makePrivate(Activity album) {
        // actionMode is read from the class, not from the album instance, so it must have been
        // started by checking an item first.
        PackAlbumItemActivity.actionMode.getMenu().performIdentifierAction(R.id.menu_private, 0);
        AppDriver.settle();
        // Returns the next screen, or null when hiding happens at once, as with a stored PIN.
        return AppDriver.next(album);
    }

    private static View find(View view, String text) {
        // Depth-first search in child order. The first shown TextView whose text equals the given
        // string wins; otherwise it returns null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
