/*
 * Follows the duplicate finder from its entry on the main screen's bottom bar through scanning,
 * the results screen and its menu actions. Scans are driven with a PausedExecutorService, handed
 * to Finder.scanning or set with ShadowPausedAsyncTask.overrideExecutor, so a test decides when
 * background work runs. It then steps or settles the main looper to see progress, wake locks and
 * the screen that follows, and overrideExecutor(null) restores the default afterwards. Results are
 * checked per tab (Image, Video, Audio, Document, Other) through texts, checkbox states, dialogs
 * and the files left on disk.
 */
package gallery.albums.barely.androidgallery.dupes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.activity.DuplicateActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.findsimilar.service.PackScanKillNotificationsService;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

/** The duplicate finder's jobs: scan, results, marks, sort, filter, bulk delete, rescan, home. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFinderTest {

    @Test
    public void bottomBarsDuplicatesItemOpensTheFinder() {
        // With laterRun and grantStorage in place, the launch lands on the main screen and not on
        // the first-start screens.
        AppDriver.laterRun();
        AppDriver.grantStorage();
        Activity main = AppDriver.launch();
        // menu_lyrical is the bottom bar item that opens the finder.
        AppDriver.tap(AppDriver.view(main, "menu_lyrical"));
        Activity finder = AppDriver.next(main);
        assertTrue(finder instanceof DuplicateActivity);
        assertTrue(Finder.texts(finder).contains("Scan for duplicate files"));
    }

    @Test
    public void scanButtonAsksForStorageFirstThenOpensTheScan() {
        Activity home = Finder.home();
        AppDriver.tap(AppDriver.view(home, "btn_scan_for_duplicate_files"));
        // Without storage the scan button asks for write access with request code 1 and starts
        // nothing.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(AppDriver.next(home));

        AppDriver.grantStorage();
        AppDriver.tap(AppDriver.view(home, "btn_scan_for_duplicate_files"));
        // Once storage is granted, the same button starts the scanning screen directly.
        assertEquals(PackScanScanningActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanCountsEveryFileThenSumsUpGroupsOfSameContentAndExtension() {
        Finder.putDuplicates();
        // An extra pair whose content differs from the first document pair makes a second .txt
        // group; o3.abc has no twin, so it is counted but not grouped.
        Finder.pair("Documents/s3.txt", "Documents/s4.txt", 9);
        AppDriver.putMedia("Download/o3.abc", 6);
        PausedExecutorService worker = new PausedExecutorService();
        Activity scanning = Finder.scanning(worker);
        // runAll finishes the background scan, so its progress updates wait on the main looper;
        // the executor is then reset so later AsyncTasks run normally.
        worker.runAll();
        ShadowPausedAsyncTask.overrideExecutor(null);
        List<String> counts = new ArrayList<>();
        Set<PowerManager.WakeLock> locks = new HashSet<>();
        TextView count = (TextView) AppDriver.view(scanning, "tvCount");
        // Running one task at a time lets each count shown be seen; only changes are kept, so the
        // list proves the count went 1 to 14 with no gap. The loop ends when the looper is idle or
        // the screen finishes and hands over to the results.
        while (!shadowOf(Looper.getMainLooper()).isIdle() && !scanning.isFinishing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            locks.add(ShadowPowerManager.getLatestWakeLock());
            if (counts.isEmpty() || !counts.get(counts.size() - 1).contentEquals(count.getText())) {
                counts.add(count.getText().toString());
            }
        }
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"), counts);
        // Each wake lock seen while stepping must be released by the end.
        for (PowerManager.WakeLock lock : locks) {
            assertFalse(lock.isHeld());
        }

        Activity results = AppDriver.next(scanning);
        // Documents shows two groups: d1/d2 and the added s3/s4 pair.
        assertEquals(Arrays.asList("Media ", "3", "Documents ", "2", "Others ", "1"), Finder.dialogTexts());
        AppDriver.tap(Finder.dialogView("tr_document"));
        // Both .txt groups are labelled .txt (2), one label for each group of two files.
        assertTrue(Finder.texts(results).toString(), Finder.texts(results).containsAll(Arrays.asList(".txt (2)", "d1.txt", "d2.txt", "s3.txt", "s4.txt")));
    }

    @Test
    public void leavingAScanNotifiesAWayBackAndBackStopsItAndGoesHome() {
        Finder.putDuplicates();
        PausedExecutorService worker = new PausedExecutorService();
        Activity scanning = Finder.scanning(worker);
        Intent service = new Intent(scanning, PackScanKillNotificationsService.class);
        // The bind to the notification service is answered with a real instance's binder, so the
        // activity's bind succeeds under Robolectric.
        shadowOf(scanning.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(PackScanKillNotificationsService.class).create().get().onBind(service));
        ((PackScanScanningActivity) scanning).onUserLeaveHint();
        // After onUserLeaveHint, which Android calls when the user leaves with Home, settle lets
        // the notification post; its tap must reopen the scanning screen.
        AppDriver.settle();
        NotificationManager notifications = scanning.getSystemService(NotificationManager.class);
        PendingIntent back = shadowOf(notifications).getNotification(0).contentIntent;
        assertEquals(PackScanScanningActivity.class.getName(), shadowOf(back).getSavedIntent().getComponent().getClassName());

        // Back asks to stop the scan; confirming goes to the main screen and finishes the scan
        // screen.
        scanning.onBackPressed();
        AppDriver.settle();
        assertEquals("Stop Scanning", shadowOf((android.app.AlertDialog) Finder.dialog()).getTitle().toString());
        Finder.button(-1);
        Intent next = shadowOf(scanning).getNextStartedActivity();
        assertEquals(PackTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scanning.isFinishing());

        // The background work only finishes now, after the screen is gone, and it must not start
        // the results screen.
        worker.runAll();
        ShadowPausedAsyncTask.overrideExecutor(null);
        AppDriver.settle();
        assertNull(shadowOf(scanning).getNextStartedActivity());
    }

    @Test
    public void aScanWhoseScreenGoesAwayStopsAndLetsTheDeviceSleep() {
        Finder.putDuplicates();
        PausedExecutorService worker = new PausedExecutorService();
        // The executor is set here and the screen built by hand, so its lifecycle can be driven
        // all the way to destroy.
        ShadowPausedAsyncTask.overrideExecutor(worker);
        AppDriver.grantStorage();
        AppDriver.reset();
        ActivityController<PackScanScanningActivity> screen = Robolectric.buildActivity(PackScanScanningActivity.class).setup();
        worker.runAll();
        ShadowPausedAsyncTask.overrideExecutor(null);
        // One main-thread task shows the first count, and the wake lock is held while the scan
        // runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("1", ((TextView) AppDriver.view(screen.get(), "tvCount")).getText().toString());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Destroying the screen during the scan must release the wake lock and start no results
        // screen.
        screen.pause().stop().destroy();
        AppDriver.settle();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void eachTabListsItsGroupsWithTheFirstFileKeptAndTheOthersMarked() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        List<String> photos = Finder.texts(results);
        // The first file of the group stays unchecked and the second is marked, 654 B here.
        assertTrue(photos.toString(), photos.containsAll(Arrays.asList("Duplicate found: 1", "Marked: 1 (654 B)", ".jpg (2)")));
        assertEquals(Arrays.asList(false, true), checked(results, "individualcheckbox"));

        // For Video, the list returned by Finder.tab is expected to hold the duplicate count, the
        // space occupied and OK.
        assertEquals(Arrays.asList("Video Duplicates: 1", "Memory Occupied: 8 B", "OK"), Finder.tab(results, "Video"));
        assertTrue(Finder.texts(results).contains(".mp4 (2)"));
        assertEquals(Arrays.asList(false, true), checked(results, "checkbox_video"));
        String[][] named = {{"Audio", ".mp3 (2)", "s1.mp3", "s2.mp3"}, {"Document", ".txt (2)", "d1.txt", "d2.txt"}, {"Other", ".xyz (2)", "o1.xyz", "o2.xyz"}};
        for (String[] tab : named) {
            Finder.tab(results, tab[0]);
            List<String> shown = Finder.texts(results);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Duplicate found: 1", "Marked: 1 (8 B)", tab[1])));
            // The two file names sit two texts after the group label, in first-then-second order.
            assertEquals(Arrays.asList(tab[2], tab[3]), shown.subList(shown.indexOf(tab[1]) + 2, shown.indexOf(tab[1]) + 4));
            assertEquals(Arrays.asList(false, true), checked(results, "fileItemCheckBox"));
        }
        // A file with no twin gets no row.
        assertFalse(Finder.texts(results).contains("unique.xyz"));
    }

    @Test
    public void markingOneFileOrTheGroupBoxUpdatesTheMarkedSizeButNeverMarksAWholeGroup() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        String[][] kinds = {{"Image", "individualcheckbox", "654 B", "DCIM/a.jpg"}, {"Video", "checkbox_video", "8 B", "Movies/v1.mp4"},
                {"Audio", "fileItemCheckBox", "8 B", "Music/s1.mp3"}, {"Document", "fileItemCheckBox", "8 B", "Documents/d1.txt"},
                {"Other", "fileItemCheckBox", "8 B", "Download/o1.xyz"}};
        for (String[] kind : kinds) {
            if (!kind[0].equals("Image")) {
                Finder.tab(results, kind[0]);
            }
            // Unmarking the marked second file drops the total to zero; marking the first then
            // gives one file of that kind's size.
            AppDriver.tap(Finder.all(results.getWindow().getDecorView(), kind[1]).get(1));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 0 (0)"));
            AppDriver.tap(Finder.all(results.getWindow().getDecorView(), kind[1]).get(0));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 1 (" + kind[2] + ")"));

            // The box off and on again leaves the first file unmarked, whoever marked it.
            AppDriver.tap(Finder.shown(results, "groupCheckBox"));
            // The second tap puts the group box back on, and the marked count must return to one.
            AppDriver.tap(Finder.shown(results, "groupCheckBox"));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 1 (" + kind[2] + ")"));
            assertEquals(kind[0], Arrays.asList(false, true), checked(results, kind[1]));

            // With the second file marked, marking the first as well would mark the whole group,
            // so it is refused with a toast and nothing changes.
            AppDriver.tap(Finder.all(results.getWindow().getDecorView(), kind[1]).get(0));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" of the same group cannot be selected."));
            assertEquals(kind[0], Arrays.asList(false, true), checked(results, kind[1]));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 1 (" + kind[2] + ")"));

            // Delete and its confirmations remove the marked second file only; the first file,
            // kind[3], must still exist.
            AppDriver.tap(Finder.shown(results, "delete"));
            Finder.button(-1);
            AppDriver.tap(Finder.dialogView("dialogButtonok"));
            assertTrue(kind[0], Finder.file(kind[3]).exists());
        }
    }

    @Test
    public void selectAllAndDeselectAllLeaveEachOriginalUnmarked() {
        Finder.putDuplicates();
        // c.jpg, a third red photo with a fixed time stamp, turns the image group into three
        // files.
        AppDriver.putMedia("DCIM/c.jpg", Color.RED).setLastModified(1_500_000_000_000L);
        Activity results = Finder.results();
        Finder.menu(results, "action_deselectall");
        assertTrue(Finder.texts(results).contains("Marked: 0 (0)"));
        assertEquals(Arrays.asList(false, false, false), checked(results, "individualcheckbox"));
        Finder.menu(results, "action_selectall");
        // Select all marks every file but the first; the three share content, so two marked files
        // are 2 × 654 = 1308 B, shown as 1.28 KB (1308 / 1024).
        assertTrue(Finder.texts(results).contains("Marked: 2 (1.28 KB)"));
        assertEquals(Arrays.asList(false, true, true), checked(results, "individualcheckbox"));

        for (String[] kind : new String[][]{{"Video", "checkbox_video"}, {"Audio", "fileItemCheckBox"}, {"Document", "fileItemCheckBox"}, {"Other", "fileItemCheckBox"}}) {
            Finder.tab(results, kind[0]);
            Finder.menu(results, "action_deselectall");
            assertEquals(kind[0], Arrays.asList(false, false), checked(results, kind[1]));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 0 (0)"));
            Finder.menu(results, "action_selectall");
            assertEquals(kind[0], Arrays.asList(false, true), checked(results, kind[1]));
            assertTrue(kind[0], Finder.texts(results).contains("Marked: 1 (8 B)"));
        }
    }

    @Test
    public void sortOrdersTheFilesOfEachGroupByNameOrDate() {
        String[][] kinds = {{"Image", "DCIM/p", ".jpg", "img_duplicate_image"}, {"Video", "Movies/v", ".mp4", "duplicate_video"},
                {"Audio", "Music/s", ".mp3", "fileItemName"}, {"Document", "Documents/d", ".txt", "fileItemName"}, {"Other", "Download/o", ".xyz", "fileItemName"}};
        for (int i = 0; i < kinds.length; i++) {
            // Each kind gets a group of three files with equal content, created in the order 2, 1,
            // 3; only file 3 gets a set time stamp, so the name and date orders differ.
            Finder.pair(kinds[i][1] + 2 + kinds[i][2], kinds[i][1] + 1 + kinds[i][2], 10 + i);
            AppDriver.putMedia(kinds[i][1] + 3 + kinds[i][2], 10 + i).setLastModified(1_500_000_000_000L);
        }
        Activity results = Finder.results();
        // Each entry lists the digits expected after choosing that option; the two name orders
        // mirror each other, as do the two date orders.
        String[][] orders = {{"nameDown", "1", "2", "3"}, {"nameUp", "3", "2", "1"}, {"dateUp", "1", "3", "2"}, {"dateDown", "2", "3", "1"}};
        for (String[] kind : kinds) {
            if (!kind[0].equals("Image")) {
                Finder.tab(results, kind[0]);
            }
            // Shown names drop the folder, so DCIM/p gives names such as p1.jpg.
            String name = kind[1].substring(kind[1].indexOf('/') + 1);
            for (String[] order : orders) {
                Finder.menu(results, "action_sort_by");
                AppDriver.tap(Finder.dialogView(order[0]));
                AppDriver.tap(Finder.dialogView("sortOk"));
                assertEquals(kind[0] + " " + order[0], Arrays.asList(name + order[1] + kind[2], name + order[2] + kind[2], name + order[3] + kind[2]),
                        names(results, kind[3]));
            }
        }
    }

    @Test
    public void filterShowsOnlyTheGroupsOfTheTickedExtensions() {
        Finder.pair("DCIM/a.jpg", "DCIM/b.jpg", Color.RED);
        Finder.pair("DCIM/p1.png", "DCIM/p2.png", Color.BLUE);
        Finder.pair("Download/o1.xyz", "Download/o2.xyz", 6);
        Finder.pair("Download/q1.abc", "Download/q2.abc", 7);
        Activity results = Finder.results();
        // On each tab the first extension is ticked, and the group of the second must vanish.
        for (String[] kind : new String[][]{{"Image", ".png", ".jpg"}, {"Other", ".abc", ".xyz"}}) {
            if (kind[0].equals("Other")) {
                Finder.tab(results, kind[0]);
            }
            assertTrue(Finder.texts(results).containsAll(Arrays.asList(kind[1] + " (2)", kind[2] + " (2)")));
            Finder.menu(results, "action_filter");
            Activity filter = AppDriver.next(results);
            assertTrue(filter instanceof PackScanFilterActivity);
            AppDriver.tap(Finder.withText(filter.getWindow().getDecorView(), kind[1]));
            AppDriver.tap(AppDriver.view(filter, "apply"));
            results = AppDriver.next(filter);
            List<String> shown = Finder.texts(results);
            assertTrue(shown.toString(), shown.contains(kind[1] + " (2)") && !shown.contains(kind[2] + " (2)"));
            // The marked size is the byte length of the second file of the remaining pair, read
            // from disk.
            assertTrue(shown.toString(), shown.contains("Marked: 1 (" + Finder.file(kind[0].equals("Image") ? "DCIM/p2.png" : "Download/q2.abc").length() + " B)"));
        }
    }

    @Test
    public void deletingMarkedFilesRemovesThemFromDiskAndCountsThem() {
        Finder.putDuplicates();
        AppDriver.putMedia("DCIM/c.jpg", Color.RED).setLastModified(1_500_000_000_000L);
        Activity results = Finder.results();
        AppDriver.tap(Finder.shown(results, "delete"));
        assertTrue(Finder.dialogTexts().contains("Do you want to delete the marked photos?"));
        Finder.button(-1);
        // The two marked photos, b.jpg and c.jpg, are removed together (1.28 KB), and a.jpg is
        // kept.
        assertEquals(Arrays.asList("Duplicate Photos Cleaned: 2", "Space Regained: 1.28 KB", "OK", "Rescan"), Finder.dialogTexts());
        assertTrue(Finder.file("DCIM/a.jpg").exists());
        assertFalse(Finder.file("DCIM/b.jpg").exists() || Finder.file("DCIM/c.jpg").exists());
        AppDriver.tap(Finder.dialogView("dialogButtonok"));
        assertEquals("2", cleaned(results));
        assertTrue(Finder.texts(results).contains("Duplicate found: 0"));

        String[][] kinds = {{"Video", "Movies/v1.mp4", "Movies/v2.mp4"}, {"Audio", "Music/s1.mp3", "Music/s2.mp3"},
                {"Document", "Documents/d1.txt", "Documents/d2.txt"}, {"Other", "Download/o1.xyz", "Download/o2.xyz"}};
        for (int i = 0; i < kinds.length; i++) {
            Finder.tab(results, kinds[i][0]);
            AppDriver.tap(Finder.shown(results, "delete"));
            Finder.button(-1);
            assertTrue(Finder.dialogTexts().contains("Space Regained: 8 B"));
            AppDriver.tap(Finder.dialogView("dialogButtonok"));
            assertTrue(Finder.file(kinds[i][1]).exists());
            assertFalse(Finder.file(kinds[i][2]).exists());
            // The cleaned counter carries across tabs: two photos, then one file per tab, giving
            // 3, 4, 5 and 6.
            assertEquals(String.valueOf(3 + i), cleaned(results));
        }
        // The running total is also stored in preferences: 2 + 4 × 1 = 6.
        assertEquals(6, AppDriver.context().getSharedPreferences(Finder.PREFS, 0).getInt("filesCleaned_lotus", 0));
    }

    @Test
    public void rescanAfterADeleteFindsOnlyWhatIsLeftAndTheCleanedCountCarriesOn() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        AppDriver.tap(Finder.shown(results, "delete"));
        Finder.button(-1);
        AppDriver.tap(Finder.dialogView("dialogButtonok"));
        // Rescan finishes the results screen, and a new scan leads to a new results screen.
        Finder.menu(results, "action_rescan");
        assertTrue(results.isFinishing());
        Activity again = AppDriver.next(AppDriver.next(results));
        assertTrue(again instanceof PackScanDisplayDuplicateMediaActivity);
        // With the photo duplicates gone, Media drops from 3 to 2, while Documents and Others
        // still have one group each.
        assertEquals(Arrays.asList("Media ", "2", "Documents ", "1", "Others ", "1"), Finder.dialogTexts());

        AppDriver.tap(Finder.dialogView("tr_document"));
        AppDriver.tap(Finder.shown(again, "delete"));
        Finder.button(-1);
        AppDriver.tap(Finder.dialogView("dialogButtonok"));
        // One photo was cleaned before the rescan and one document now, so the counter reads 2.
        assertEquals("2", cleaned(again));
    }

    @Test
    public void homeAndBackLeaveTheResultsForTheMainScreen() {
        Finder.putDuplicates();
        Activity results = Finder.results();
        // Home goes straight to the main screen, while Back first asks for confirmation.
        Finder.menu(results, "action_home");
        assertEquals(PackTabActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertTrue(results.isFinishing());

        Activity other = Finder.results();
        other.onBackPressed();
        AppDriver.settle();
        assertTrue(Finder.dialogTexts().contains("Are you sure want to go back?"));
        Finder.button(-1);
        assertEquals(PackTabActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    /**
     * The checked state of each view with that id name, in the order Finder.all returns them.
     */
    private static List<Boolean> checked(Activity activity, String idName) {
        List<Boolean> out = new ArrayList<>();
        for (View box : Finder.all(activity.getWindow().getDecorView(), idName)) {
            out.add(((CheckBox) box).isChecked());
        }
        return out;
    }

    private static String cleaned(Activity results) {
        return ((TextView) AppDriver.view(results, "photos_cleaned")).getText().toString();
    }

    /** The names of the shown files in order: their rows' names, or the names their previews show. */
    private static List<String> names(Activity results, String idName) {
        List<String> out = new ArrayList<>();
        for (View file : Finder.all(results.getWindow().getDecorView(), idName)) {
            // Audio, document and other rows show the name as text. Image and video entries show a
            // thumbnail, so each one is opened, its preview's fileName read, and the preview
            // closed so the next tap starts from the results.
            if (idName.equals("fileItemName")) {
                out.add(((TextView) file).getText().toString());
            } else {
                AppDriver.tap(file);
                Activity preview = AppDriver.next(results);
                out.add(((TextView) AppDriver.view(preview, "fileName")).getText().toString());
                preview.finish();
            }
        }
        return out;
    }
}
