/*
 * Robolectric tests that drive the duplicate finder's results screen and the single-file preview
 * it opens, for each of the five kinds in KINDS. Each test seeds files with Finder.putDuplicates
 * or Finder.pair, then opens the results. It taps views through AppDriver and checks the started
 * intents, dialog texts, toasts, files on disk and the stored preferences. The card test swaps in
 * the CardStorage shadow so the app sees a removable volume, then walks the folder-tree picker
 * flow. Preferences read back through Finder.PREFS are how the tests observe excluded files, the
 * cleaned count and the granted card tree.
 */
package gallery.albums.barely.androidgallery.dupes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;

/** One duplicate at a time: its preview, opening and sharing it, deleting it, and excluding files from scans. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePreviewTest {

    /** The preference that holds the granted card tree. */
    private static final String ACCESS = "STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH";

    /** Per kind: the tab, the view that opens a file's preview, the second file, the open button and the type it opens as. */
    private static final String[][] KINDS = {
            {"Image", "img_duplicate_image", "DCIM/b.jpg", "zoomableImageView", "image/*"},
            {"Video", "duplicate_video", "Movies/v2.mp4", "playVideo", "video/*"},
            {"Audio", "fileItemName", "Music/s2.mp3", "zoomableImageView", "audio/*"},
            {"Document", "fileItemName", "Documents/d2.txt", "zoomableImageView", "*/*"},
            {"Other", "fileItemName", "Download/o2.xyz", "zoomableImageView", "*/*"},
    };

    /**
     * For each kind the preview's name is the part of kind[2] after its first slash, so
     * "DCIM/b.jpg" gives "b.jpg". The path is the absolute file path, and the size is the byte
     * length followed by " B".
     */
    @Test
    public void previewShowsTheTappedDuplicateOfEachKind() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        for (String[] kind : KINDS) {
            Activity preview = preview(results, kind);
            String name = kind[2].substring(kind[2].indexOf('/') + 1);
            assertEquals(name, text(preview, "fileName"));
            assertEquals(Finder.file(kind[2]).getPath(), text(preview, "path"));
            assertEquals(Finder.file(kind[2]).length() + " B", text(preview, "fileSize"));
        }
    }

    /**
     * The viewer intent is caught, not launched, and the uri it carries is read back through the
     * content resolver. This proves that the grant flag and the bytes both reach the receiver.
     */
    @Test
    public void openingFromThePreviewHandsAViewerAReadableUri() throws IOException {
        Finder.putDuplicates();
        Activity results = Finder.results();
        for (String[] kind : KINDS) {
            Activity preview = preview(results, kind);
            AppDriver.tap(AppDriver.view(preview, kind[3]));
            Intent view = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(kind[4], view.getType());
            assertReadable(view.getData(), view.getFlags(), kind[2]);
        }
    }

    /**
     * The share action is wrapped in a chooser, so the ACTION_SEND intent and its EXTRA_STREAM uri
     * are taken from the chooser's EXTRA_INTENT.
     */
    @Test
    public void sharingFromThePreviewSendsTheFile() throws IOException {
        Finder.putDuplicates();
        Activity results = Finder.results();
        for (String[] kind : KINDS) {
            Activity preview = preview(results, kind);
            AppDriver.tap(AppDriver.view(preview, "share"));
            Intent chooser = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertReadable(send.getParcelableExtra(Intent.EXTRA_STREAM), send.getFlags(), kind[2]);
        }
    }

    /**
     * The second photo's preview is opened and its delete is cancelled with -2, the negative
     * dialog button. Only then is the first photo's preview opened and confirmed with -1, the
     * positive button. Seeing a.jpg gone while b.jpg stays shows the delete acts on the preview's
     * own file and not on one shown earlier.
     */
    @Test
    public void deletingFromThePreviewRemovesThatFileAndNotAnEarlierOne() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        Activity second = preview(results, KINDS[0]);
        AppDriver.tap(AppDriver.view(second, "previewDelete"));
        assertTrue(Finder.dialogTexts().contains("Do you want to delete this photo?"));
        Finder.button(-2);
        second.finish();

        // first returns the intent without starting it, so AppDriver.start is what opens this
        // preview.
        Activity first = AppDriver.start(first(results));
        AppDriver.tap(AppDriver.view(first, "previewDelete"));
        Finder.button(-1);
        assertFalse(Finder.file("DCIM/a.jpg").exists());
        assertTrue(Finder.file("DCIM/b.jpg").exists());
        assertEquals(Arrays.asList("Duplicate Photo Cleaned: 1", "Space Regained: 654 B", "OK"), Finder.dialogTexts());
        AppDriver.tap(Finder.dialogView("dialogButtonAccept"));
        Activity relaunched = AppDriver.next(first);
        assertTrue(relaunched instanceof PackScanDisplayDuplicateMediaActivity);
        assertTrue(Finder.texts(relaunched).contains(".jpg (1)"));
        // Each confirmed delete adds one to filesCleaned_lotus. One photo here plus the four kinds
        // deleted in the loop below gives the 5 checked at the end.
        assertEquals(1, AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getInt("filesCleaned_lotus", 0));

        // The loop runs from the relaunched results screen, since the earlier results activity was
        // replaced after the accept button.
        for (String[] kind : Arrays.copyOfRange(KINDS, 1, KINDS.length)) {
            Finder.tab(relaunched, kind[0]);
            Activity preview = preview(relaunched, kind);
            AppDriver.tap(AppDriver.view(preview, "previewDelete"));
            Finder.button(-1);
            assertFalse(kind[2], Finder.file(kind[2]).exists());
            assertTrue(Finder.dialogTexts().contains("Space Regained: 8 B"));
        }
        assertEquals(5, AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getInt("filesCleaned_lotus", 0));
    }

    @Test
    @Config(shadows = DuplicatePreviewTest.CardStorage.class)
    public void deletingOnTheCardFirstAsksForTheCardsRootThenDeletes() throws IOException {
        // The card volume is registered first and then marked removable through the app's files
        // folder on it. CardStorage.getExternalFilesDirs returns that folder, which is how the app
        // finds the card.
        File card = ShadowEnvironment.addExternalDir("1A2B-3C4D");
        CardStorage.files = new File(card, "Android/data/" + AppDriver.context().getPackageName() + "/files");
        ShadowEnvironment.setExternalStorageRemovable(CardStorage.files, true);
        Finder.putDuplicates();
        // Only each kind's second file moves to the card, so every group spans both volumes. For
        // example, a.jpg stays on primary storage and b.jpg goes to the card.
        for (String[] kind : KINDS) {
            new File(card, kind[2]).getParentFile().mkdirs();
            Files.move(Finder.file(kind[2]).toPath(), new File(card, kind[2]).toPath());
        }
        Activity results = Finder.results();
        assertTrue(Finder.texts(results).toString(), Finder.texts(results).contains(".jpg (2)"));

        AppDriver.tap(Finder.shown(results, "delete"));
        Finder.button(-1);
        ShadowActivity.IntentForResult picker = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Only the low 16 bits are compared, so the check holds even if the request code reaching
        // the activity has higher bits set. The preview activities in the loop below are checked
        // for exactly 432.
        assertEquals(432, picker.requestCode & 0xffff);
        // Granting a subfolder rather than the card root must be refused with a toast and a fresh
        // picker, and the file must stay on the card.
        shadowOf(results).receiveResult(picker.intent, Activity.RESULT_OK, tree("1A2B-3C4D:DCIM"));
        AppDriver.settle();
        assertEquals("Please select the top folder of the memory card", ShadowToast.getTextOfLatestToast());
        picker = shadowOf(results).getNextStartedActivityForResult();
        assertTrue(new File(card, "DCIM/b.jpg").exists());

        shadowOf(results).receiveResult(picker.intent, Activity.RESULT_OK, tree("1A2B-3C4D:"));
        AppDriver.settle();
        assertTrue(Finder.dialogTexts().contains("Do you want to delete this photo?"));
        Finder.button(-1);
        assertFalse(new File(card, "DCIM/b.jpg").exists());
        assertTrue(Finder.file("DCIM/a.jpg").exists());
        // The accepted root tree is kept twice, as a string under ACCESS and as a persisted uri
        // permission, both checked here.
        assertEquals(tree("1A2B-3C4D:").getData().toString(), AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getString(ACCESS, null));
        assertEquals(tree("1A2B-3C4D:").getData(), AppDriver.context().getContentResolver().getPersistedUriPermissions().get(0).getUri());

        for (String[] kind : Arrays.copyOfRange(KINDS, 1, KINDS.length)) {
            // Removing the stored tree before each kind forces the picker again. That is why each
            // delete needs two confirmations, one before the picker and one after the grant.
            AppDriver.context().getSharedPreferences(Finder.PREFS, 0).edit().remove(ACCESS).commit();
            Activity preview = preview(results, kind);
            AppDriver.tap(AppDriver.view(preview, "previewDelete"));
            Finder.button(-1);
            picker = shadowOf(preview).getNextStartedActivityForResult();
            assertEquals(kind[0], 432, picker.requestCode);
            shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, tree("1A2B-3C4D:"));
            AppDriver.settle();
            Finder.button(-1);
            assertFalse(kind[0], new File(card, kind[2]).exists());
        }
    }

    @Test
    public void excludedFilesOfEveryKindAreLeftOutOfTheNextScan() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        // The Image tab is what the results screen shows first, so only the other kinds need a tab
        // switch. After each exclusion the marked count must fall back to zero.
        for (String[] kind : KINDS) {
            if (!kind[0].equals("Image")) {
                Finder.tab(results, kind[0]);
            }
            AppDriver.tap(Finder.shown(results, "lock"));
            assertTrue(Finder.dialogTexts().contains("The selected file will be excluded from all future scan. Press OK to exclude."));
            AppDriver.tap(Finder.dialogView("lockOk"));
            AppDriver.tap(Finder.dialogView("afterLockPopupBtn"));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 0 (0)"));
        }
        assertTrue(AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getString("lockedImages_lotus", "").contains(Finder.file("DCIM/b.jpg").getPath()));
        Finder.menu(results, "action_rescan");
        // Rescanning starts two activities in a row, and the second one holds the new results.
        // Every kind's count in the summary dialog must then be zero.
        Activity again = AppDriver.next(AppDriver.next(results));
        assertEquals(Arrays.asList("Media ", "0", "Documents ", "0", "Others ", "0"), Finder.dialogTexts());
        AppDriver.tap(Finder.dialogView("tr_media"));
        assertTrue(Finder.texts(again).toString(), Finder.texts(again).contains("No image duplicates found"));
        for (String[] kind : Arrays.copyOfRange(KINDS, 1, KINDS.length)) {
            String none = "No " + kind[0].toLowerCase() + " duplicates found";
            // Here Finder.tab returns the texts of the popup shown when switching to an empty tab:
            // the no-duplicates message and its OK.
            assertEquals(Arrays.asList(none, "OK"), Finder.tab(again, kind[0]));
            assertTrue(Finder.texts(again).toString(), Finder.texts(again).contains(none));
        }
    }

    @Test
    public void clearingExceptionsBringsExcludedFilesBack() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        Finder.menu(results, "action_clear_exception");
        // With nothing excluded yet, clearing only reports that there are no exceptions. The
        // second clear, after one file is locked, reports success.
        assertEquals("Exceptions are not found", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(Finder.shown(results, "lock"));
        AppDriver.tap(Finder.dialogView("lockOk"));
        AppDriver.tap(Finder.dialogView("afterLockPopupBtn"));
        Finder.menu(results, "action_clear_exception");
        assertEquals("Exceptions are cleared successfully", ShadowToast.getTextOfLatestToast());
        Finder.menu(results, "action_rescan");
        AppDriver.next(AppDriver.next(results));
        // The counts return to the full seed: three media groups (image, video, audio), one
        // document and one other. This shows the exclusion was really dropped.
        assertEquals(Arrays.asList("Media ", "3", "Documents ", "1", "Others ", "1"), Finder.dialogTexts());
    }

    @Test
    public void cancellingAnExclusionKeepsTheEarlierOnes() {
        // Two image groups with different colours, so they stay separate.
        Finder.pair("DCIM/a.jpg", "DCIM/b.jpg", Color.RED);
        Finder.pair("DCIM/p1.png", "DCIM/p2.png", Color.BLUE);
        Activity results = Finder.results();
        AppDriver.tap(box(results, ".png (2)"));
        AppDriver.tap(Finder.shown(results, "lock"));
        AppDriver.tap(Finder.dialogView("lockOk"));
        AppDriver.tap(Finder.dialogView("afterLockPopupBtn"));
        AppDriver.tap(box(results, ".png (2)"));
        AppDriver.tap(Finder.shown(results, "lock"));
        // The second exclusion is cancelled. The stored list must still hold the jpg entry from
        // the first exclusion and gain no png entry. The rescan must keep the png group and drop
        // the jpg one.
        AppDriver.tap(Finder.dialogView("lockCancel"));
        String locked = AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getString("lockedImages_lotus", "");
        assertTrue(locked, locked.contains("b.jpg") && !locked.contains("p2.png"));

        Finder.menu(results, "action_rescan");
        Activity again = AppDriver.next(AppDriver.next(results));
        AppDriver.tap(Finder.dialogView("tr_media"));
        assertTrue(Finder.texts(again).contains(".png (2)") && !Finder.texts(again).contains(".jpg (2)"));
    }

    /** Opens the kind's tab and taps its group's second file; the preview it opens. */
    private static Activity preview(Activity results, String[] kind) {
        // Image is the tab the results screen starts on, so only other kinds switch tabs. Index 1
        // picks the second file, the same one named by kind[2].
        if (!kind[0].equals("Image")) {
            Finder.tab(results, kind[0]);
        }
        AppDriver.tap(Finder.all(results.getWindow().getDecorView(), kind[1]).get(1));
        return AppDriver.next(results);
    }

    /** The mark box of the second file in the group row headed by this text. */
    private static View box(Activity results, String header) {
        // The group row is taken as the direct parent of its header text. Its second check box
        // belongs to the second file.
        View row = (View) Finder.withText(results.getWindow().getDecorView(), header).getParent();
        return Finder.all(row, "individualcheckbox").get(1);
    }

    /**
     * Builds a tree uri for the external storage provider from a document id of the form
     * "volume:path". For example, "1A2B-3C4D:" names the card's root and "1A2B-3C4D:DCIM" names a
     * subfolder.
     */
    private static Intent tree(String documentId) {
        return new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", documentId));
    }

    /** The app's storage folders with a removable card's among them, as on a device with a card. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class CardStorage extends ShadowContextImpl {
        /**
         * Set by the card test before any activity starts. It is the app files folder on the card
         * that getExternalFilesDirs appends.
         */
        static File files;

        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            // Keeps the real primary folder first and adds the card folder second, the order the
            // app reads as primary and then card.
            return new File[]{super.getExternalFilesDirs(type)[0], files};
        }
    }

    /** The intent the photo tab's first thumbnail starts. */
    private static Intent first(Activity results) {
        // Index 0 is the group's first photo, a.jpg, the counterpart of the second file that
        // preview opens.
        AppDriver.tap(Finder.all(results.getWindow().getDecorView(), "img_duplicate_image").get(0));
        return shadowOf(results).getNextStartedActivity();
    }

    private static String text(Activity activity, String idName) {
        // The view is assumed to be a TextView. Any other view type fails the cast and so fails
        // the test.
        return ((TextView) AppDriver.view(activity, idName)).getText().toString();
    }

    /** The uri is granted for reading and reads as the file's bytes. */
    private static void assertReadable(Uri uri, int flags, String relativePath) throws IOException {
        // The read grant must be set on the intent itself, or a viewer outside the app could not
        // open the uri.
        assertTrue((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = AppDriver.context().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(Finder.file(relativePath).toPath()), in.readAllBytes());
        }
    }
}
