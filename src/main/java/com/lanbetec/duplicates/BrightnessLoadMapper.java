package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Loads the photo for the brightness screen's preview (off the main thread).
 */
public class BrightnessLoadMapper implements Function<String, Bitmap> {
    public final BrightnessFragment fragment;

    public BrightnessLoadMapper(BrightnessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        return EditorBitmaps.load(inputUrl);
    }
}
