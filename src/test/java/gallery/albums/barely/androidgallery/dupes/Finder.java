package gallery.albums.barely.androidgallery.dupes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.activity.DuplicateActivity;

/** Drives the duplicate finder for its tests: the files it finds, the scan, the results screen and its dialogs. */
final class Finder {

    static final String PREFS = "duplicateFileRemoverPref_lotus";

    private Finder() {
    }

    /**
     * Writes an identical pair of each kind (the first of each pair newer, so it is the kept
     * original under the default newest-first order) and one file with no twin.
     */
    static void putDuplicates() {
        pair("DCIM/a.jpg", "DCIM/b.jpg", Color.RED);
        pair("Movies/v1.mp4", "Movies/v2.mp4", 8);
        pair("Music/s1.mp3", "Music/s2.mp3", 9);
        pair("Documents/d1.txt", "Documents/d2.txt", 5);
        pair("Download/o1.xyz", "Download/o2.xyz", 6);
        AppDriver.putMedia("Download/unique.xyz", 7);
    }

    /** Two files with the same content; the first is the newer. */
    static void pair(String first, String second, int content) {
        AppDriver.putMedia(first, content).setLastModified(2_000_000_000_000L);
        AppDriver.putMedia(second, content).setLastModified(1_000_000_000_000L);
    }

    static File file(String relativePath) {
        return new File(android.os.Environment.getExternalStorageDirectory(), relativePath);
    }

    /** The finder's first screen, as the bottom bar's Duplicates item opens it. */
    static Activity home() {
        AppDriver.reset();
        return AppDriver.start(new Intent(AppDriver.context(), DuplicateActivity.class));
    }

    /** Grants storage, taps the scan button on the finder's screen and follows the scan to its results. */
    static Activity scan() {
        AppDriver.grantStorage();
        Activity home = home();
        AppDriver.tap(AppDriver.view(home, "btn_scan_for_duplicate_files"));
        Activity scanning = AppDriver.next(home);
        return AppDriver.next(scanning);
    }

    /** Taps the scan button with the scan's work held back in the worker; the scanning screen. */
    static Activity scanning(PausedExecutorService worker) {
        ShadowPausedAsyncTask.overrideExecutor(worker);
        AppDriver.grantStorage();
        Activity home = home();
        AppDriver.tap(AppDriver.view(home, "btn_scan_for_duplicate_files"));
        return AppDriver.next(home);
    }

    /** Scans, opens the photo tab from the summary and taps the tutorial overlay away. */
    static Activity results() {
        Activity results = scan();
        AppDriver.tap(dialogView("tr_media"));
        AppDriver.tap(AppDriver.view(results, "ll_overlay_screen"));
        return results;
    }

    /** Taps a results tab by its title and accepts that tab's result dialog; the dialog's texts. */
    static List<String> tab(Activity results, String title) {
        AppDriver.tap(withText(results.getWindow().getDecorView(), title));
        List<String> texts = dialogTexts();
        AppDriver.tap(dialogView("dialogButtonAccept"));
        return texts;
    }

    /** Picks an item of the results screen's menu (of the shown tab). */
    static void menu(Activity activity, String idName) {
        shadowOf(activity).clickMenuItem(id(idName));
        AppDriver.settle();
    }

    static Dialog dialog() {
        return ShadowAlertDialog.getLatestDialog();
    }

    /** A view of the newest dialog. */
    static View dialogView(String idName) {
        return dialog().findViewById(id(idName));
    }

    /** Taps a button of the newest dialog: YES / OK is -1, NO / Cancel -2. */
    static void button(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        AppDriver.settle();
    }

    static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    static List<String> dialogTexts() {
        return AppDriver.texts(dialog().getWindow().getDecorView());
    }

    static int id(String idName) {
        return AppDriver.context().getResources().getIdentifier(idName, "id", AppDriver.context().getPackageName());
    }

    /** Every shown view with this id under the root, in layout order. */
    static List<View> all(View root, String idName) {
        List<View> out = new ArrayList<>();
        collect(root, id(idName), out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The shown view with this id, on the shown page of a pager. */
    static View shown(Activity activity, String idName) {
        return all(activity.getWindow().getDecorView(), idName).get(0);
    }

    /** The shown text view with exactly this text. */
    static View withText(View root, String text) {
        for (View view : all(root)) {
            if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i).getVisibility() == View.VISIBLE && out.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) out.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    out.add(group.getChildAt(j));
                }
            }
        }
        return out;
    }
}
