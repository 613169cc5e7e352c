/*
 * Robolectric tests, with native graphics, of the photo editor. Each test puts one photo in
 * DCIM/Camera, opens it in the viewer through ViewerTest.openItem and taps Edit. tool taps an
 * editing tool by its index in listEdit, the tests adjust it by a tap or a synthetic seek-bar
 * touch, and save confirms the tool and then the editor, returning the decoded bitmap of the
 * single new file. rgb samples that bitmap's centre pixel to check the colour change. The editor
 * finishes its work asynchronously, so waitFor pumps the main looper and sleeps until a condition
 * holds. openEditor sets the photo and main fields that save and returnTo read, so it must run
 * first.
 */
package gallery.albums.barely.androidgallery.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;

/** The photo editor, opened from the viewer's Edit as a user does; its Rx work is waited for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * A single colour with red 100, green 150 and blue 200, so each tool's effect shows as a
     * change in the centre pixel's channels.
     */
    private static final int PHOTO = Color.rgb(100, 150, 200);

    /**
     * The source photo. save lists its folder to find the file the editor wrote.
     */
    private File photo;
    private Activity main;

    /** A 40 x 30 photo alone in Camera, opened in the viewer and handed to the editor. */
    private Activity openEditor() {
        photo = AppDriver.putMedia("DCIM/Camera/p.png", PHOTO);
        AppDriver.laterRun();
        AppDriver.grantStorage();
        main = AppDriver.launch();
        // Opens position 0 of the CAMERA album from the photos tab, which is the only photo.
        Activity viewer = ViewerTest.openItem(main, "llImages", "packrvMainPhoto", "CAMERA", 0);
        AppDriver.tap(AppDriver.view(viewer, "packllEdit"));
        Activity editor = AppDriver.next(viewer);
        // The editor loads the photo asynchronously, so tools are tapped only after the photo view
        // has a drawable.
        waitFor(() -> ((ImageView) AppDriver.view(editor, "ivPhotoView")).getDrawable() != null);
        return editor;
    }

    /** Taps the n-th tool of the editor's list and waits for the tool's preview. */
    private static View tool(Activity editor, int n, int preview) {
        // The tool's panel is added as the last child of packrootMain, so it is taken from the
        // end.
        AppDriver.tap(((RecyclerView) AppDriver.view(editor, "listEdit")).getChildAt(n));
        ViewGroup root = (ViewGroup) AppDriver.view(editor, "packrootMain");
        View tool = root.getChildAt(root.getChildCount() - 1);
        // The preview must have a drawable and the loading indicator must be hidden before the
        // tool is used.
        waitFor(() -> ((ImageView) tool.findViewById(preview)).getDrawable() != null
                && tool.findViewById(R.id.ivLoading).getVisibility() != View.VISIBLE);
        return tool;
    }

    /** Confirms the tool, then the editor, and returns the photo the editor wrote. */
    private Bitmap save(Activity editor, View tool) {
        ViewGroup root = (ViewGroup) AppDriver.view(editor, "packrootMain");
        AppDriver.tap(tool.findViewById(R.id.ivCheck));
        // Confirming the tool removes its panel, leaving one child in the root. Only then is the
        // editor's own check on screen.
        waitFor(() -> root.getChildCount() == 1);
        // File names are recorded before saving, so the new file is the one name that wasn't there
        // before.
        List<String> before = List.of(photo.getParentFile().list());
        AppDriver.tap(root.getChildAt(0).findViewById(R.id.ivCheck));
        assertTrue(editor.isFinishing());
        File[] saved = photo.getParentFile().listFiles((dir, name) -> !before.contains(name));
        assertEquals(1, saved.length);
        // Exactly one new file is expected, named IMG_ followed by digits and ending in .jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches("IMG_\\d+\\.jpg"));
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    private static void touchSeekBar(View tool, float fraction) {
        View seekBar = tool.findViewById(R.id.seekBar);
        long now = SystemClock.uptimeMillis();
        // Maps 0..1 onto the bar's pixels: for a bar 200 wide, fraction 1 gives x 199, its last
        // pixel, and 0 gives x 0.
        float x = fraction * (seekBar.getWidth() - 1);
        // A down and an up at the same time and point make a single tap at that spot, halfway down
        // the bar.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, seekBar.getHeight() / 2f, 0);
            seekBar.dispatchTouchEvent(event);
            event.recycle();
        }
        AppDriver.settle();
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds, each idling the looper for 20 ms and sleeping 10 ms of real time, so
        // about 5 seconds of real waiting before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("waited too long", done.getAsBoolean());
    }

    private static int[] rgb(Bitmap bitmap) {
        // Uses the centre pixel; for a 750 x 1000 result that is (375, 500).
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return new int[]{Color.red(c), Color.green(c), Color.blue(c)};
    }

    @Test
    public void editorShowsThePhotoAndItsToolsAndBackDiscardsTheEdit() {
        Activity editor = openEditor();
        // Six tools are listed.
        assertEquals(6, ((RecyclerView) AppDriver.view(editor, "listEdit")).getChildCount());
        View tool = tool(editor, 4, R.id.brightnessView);
        touchSeekBar(tool, 1);
        editor.onBackPressed();
        AppDriver.settle();
        // Back closes the open tool and leaves only the editor's root view.
        assertEquals(1, ((ViewGroup) AppDriver.view(editor, "packrootMain")).getChildCount());
        AppDriver.tap(AppDriver.view(editor, "ivCheck"));
        // With the tool's change discarded, the editor's check only shows this toast and doesn't
        // save.
        assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // The fallback is true, so this passes only if the editor put false in its result.
        assertFalse(shadowOf(editor).getResultIntent().getBooleanExtra("file_saved_after_editing_result", true));
        // The folder still holds just the original photo.
        assertEquals(1, photo.getParentFile().list().length);
    }

    @Test
    public void rotatedPhotoIsSavedBesideTheOriginalAndTheAlbumShowsIt() {
        Activity editor = openEditor();
        View tool = tool(editor, 2, R.id.rotateView);
        AppDriver.tap(tool.findViewById(R.id.tvRotateRight));
        Bitmap saved = save(editor, tool);
        // The rotated result is taller than it is wide, 750 x 1000.
        assertEquals(750, saved.getWidth());
        assertEquals(1000, saved.getHeight());
        AppDriver.settle();
        AppDriver.returnTo(main);
        List<String> albums = AppDriver.texts(AppDriver.view(main, "packrvMainPhoto"));
        // Back on the main screen, the album list must show CAMERA along with "New" and "+2".
        assertTrue(albums.toString(), albums.containsAll(List.of("CAMERA", "New", "+2")));
    }

    @Test
    public void brightnessAtTheTopOfTheBarWhitensThePhoto() {
        Activity editor = openEditor();
        View tool = tool(editor, 4, R.id.brightnessView);
        touchSeekBar(tool, 1);
        int[] rgb = rgb(save(editor, tool));
        // With brightness at the top of the bar, every channel of the original 100/150/200 rises
        // above 245.
        assertTrue(rgb[0] > 245 && rgb[1] > 245 && rgb[2] > 245);
    }

    @Test
    public void saturationAtTheBottomOfTheBarGreysThePhoto() {
        Activity editor = openEditor();
        View tool = tool(editor, 3, R.id.saturationView);
        touchSeekBar(tool, 0);
        int[] rgb = rgb(save(editor, tool));
        // Red and blue end within 4 of each other, so the pixel is grey, and red lies between 120
        // and 160, inside the photo's 100 to 200 range.
        assertTrue(Math.abs(rgb[0] - rgb[2]) < 4 && Math.abs(rgb[0] - 140) < 20);
    }

    @Test
    public void sepiaFilterWarmsThePhoto() {
        Activity editor = openEditor();
        View tool = tool(editor, 1, R.id.filterView);
        // Taps the third filter in the tool's list and waits again, because the filter reloads the
        // preview.
        AppDriver.tap(((RecyclerView) tool.findViewById(R.id.list)).getChildAt(2));
        waitFor(() -> tool.findViewById(R.id.ivLoading).getVisibility() != View.VISIBLE);
        int[] rgb = rgb(save(editor, tool));
        // Starting from blue above green above red, the result must have red above green above
        // blue.
        assertTrue(rgb[0] > rgb[1] && rgb[1] > rgb[2]);
    }

    @Test
    public void cropToSquareAndFullContrastAreSaved() {
        Activity editor = openEditor();
        View crop = tool(editor, 0, R.id.cropView);
        AppDriver.tap(crop.findViewById(R.id.tvCropSquare));
        Bitmap square = save(editor, crop);
        assertEquals(square.getWidth(), square.getHeight());

        // A second openEditor puts the photo in place again, relaunches the app and replaces photo
        // and main, so save compares against the new folder listing.
        editor = openEditor();
        View contrast = tool(editor, 5, R.id.contrastView);
        touchSeekBar(contrast, 1);
        int[] rgb = rgb(save(editor, contrast));
        // Full contrast pushes red 100 down below 85 and blue 200 up above 245.
        assertTrue(rgb[0] < 85 && rgb[2] > 245);
    }
}
