package com.lanbetec.duplicates;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * What the editor's tools share: the photo decoded to fit 1000 x 1000 (as the editor's preview
 * is), a colour matrix applied to a bitmap's pixels, and the way back to the editor after a save.
 */
public class EditorBitmaps {

    /** Decodes the photo and scales it to fit 1000 x 1000; an unreadable path throws. */
    public static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap original = BitmapFactory.decodeFile(path, options);
        if (original == null) {
            throw new IllegalArgumentException("Cannot read " + path);
        }
        float scale = Math.min(1000.0F / original.getWidth(), 1000.0F / original.getHeight());
        return Bitmap.createScaledBitmap(original, Math.max(1, Math.round(original.getWidth() * scale)),
                Math.max(1, Math.round(original.getHeight() * scale)), true);
    }

    /**
     * Loads the photo off the main thread and hands it to onLoaded on the main thread, with the
     * loading indicator shown meanwhile.
     */
    public static Disposable loadAsync(String path, final AVLoadingIndicatorView loading, final Consumer<Bitmap> onLoaded) {
        loading.show();
        return Observable.just(path).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String inputUrl) {
                return load(inputUrl);
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                loading.hide();
                onLoaded.accept(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                e.printStackTrace();
                loading.hide();
            }
        });
    }

    /**
     * Returns a new bitmap whose every pixel is the source pixel times the 4 x 5 colour matrix, the
     * same sum a ColorMatrixColorFilter draws with.
     */
    public static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int a = color >>> 24;
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int r2 = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int g2 = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int b2 = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int a2 = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (a2 << 24) | (r2 << 16) | (g2 << 8) | b2;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    public static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * Ends a tool whose edited bitmap is stored: tells the editor (FilterFragment.filterCallbacks)
     * which tool's bitmap confirm saves now, then goes back to it.
     */
    public static void finishTool(Fragment tool, String editType) {
        if (FilterFragment.filterCallbacks != null) {
            FilterFragment.filterCallbacks.onToolSaved(editType);
        }
        if (tool.getActivity() != null) {
            tool.getActivity().onBackPressed();
        }
    }
}
