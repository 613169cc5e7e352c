package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Makes the brightened photo: the loaded photo with the brightness the seek bar shows applied to
 * its pixels.
 */
public class BrightnessSaveMapper implements Function<String, Bitmap> {
    public final BrightnessFragment fragment;

    public BrightnessSaveMapper(BrightnessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        return EditorBitmaps.apply(EditorBitmaps.load(inputUrl), BrightnessMapper.matrix(fragment.brightnessView.brightness));
    }
}
