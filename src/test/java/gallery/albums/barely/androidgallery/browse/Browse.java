package gallery.albums.barely.androidgallery.browse;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbetec.duplicates.FileOps;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackBucket;

/** The browsing tests' steps: media on disk, the main screen, list rows, long-presses and the copy/move dialogs. */
final class Browse {

    static final long DAY = 24L * 60 * 60 * 1000;

    private Browse() {
    }

    /** A picture (or, for a video name, some bytes) of a few kilobytes, the top two thirds in this colour, last changed daysAgo. */
    static File media(String path, int color, int daysAgo) {
        File file = AppDriver.putMedia(path, color);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Random random = new Random(color);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                bitmap.setPixel(x, y, y < 20 ? color : random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        file.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return file;
    }

    /** The "dd MMM yyyy" header of the day daysAgo. */
    static String day(int daysAgo) {
        return FileOps.dateFormat.format(new Date(System.currentTimeMillis() - daysAgo * DAY));
    }

    static File onDisk(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** The main screen of a later start with the storage permissions granted. */
    static Activity main() {
        AppDriver.laterRun();
        AppDriver.grantStorage();
        return AppDriver.launch();
    }

    static List<String> shown(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** The texts of the child view with this id in each row of the list, in order. */
    static List<String> rowTexts(Activity activity, String listId, int childId) {
        List<String> out = new ArrayList<>();
        ViewGroup list = (ViewGroup) AppDriver.view(activity, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i).findViewById(childId);
            if (child != null) {
                out.add(((TextView) child).getText().toString());
            }
        }
        return out;
    }

    /** The day headers the timeline shows, in order. */
    static List<String> headers(Activity activity) {
        List<String> out = new ArrayList<>();
        for (String text : rowTexts(activity, "packrvTimeLine", R.id.txtHeader)) {
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        return out;
    }

    /** Opens the photo or video album row with this name (as shown, upper-case) from the main screen. */
    static Activity openAlbum(Activity main, String listId, int nameId, String name) {
        ViewGroup list = (ViewGroup) AppDriver.view(main, listId);
        int row = rowTexts(main, listId, nameId).indexOf(name);
        AppDriver.tap(list.getChildAt(row));
        return AppDriver.next(main);
    }

    /** A long press on a grid cell, as the list view's own long-press handling does it. */
    static void longPress(AbsListView grid, int position) {
        try {
            Method press = AbsListView.class.getDeclaredMethod("performLongPress", View.class, int.class, long.class);
            press.setAccessible(true);
            press.invoke(grid, grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.settle();
    }

    /** A tap on a cell of an adapter view. */
    static void tapItem(AdapterView<?> grid, int position) {
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        AppDriver.settle();
    }

    /** A tap on an item of the action mode's menu. */
    static void tapAction(Menu menu, int itemId) {
        menu.performIdentifierAction(itemId, 0);
        AppDriver.settle();
    }

    /** In the shown "copy to" / "move to" album list, a tap on the album with this folder name. */
    static void chooseAlbum(String folderName) {
        AdapterView<?> folders = ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder);
        for (int i = 0; i < folders.getCount(); i++) {
            if (((PackBucket) folders.getItemAtPosition(i)).getBucketName().equals(folderName)) {
                folders.performItemClick(folders.getAdapter().getView(i, null, folders), i, i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no album " + folderName);
    }

    /** In the shown album list, "Create new", then the new album's name and Done. */
    static void createAlbum(String name) {
        Dialog list = ShadowDialog.getLatestDialog();
        AppDriver.tap(list.findViewById(R.id.tvCreateNew));
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText field = ask.findViewById(R.id.txtNewAlbum);
        assertNotNull(field);
        field.setText(name);
        AppDriver.tap(ask.findViewById(R.id.txtDialogConfirm));
    }
}
