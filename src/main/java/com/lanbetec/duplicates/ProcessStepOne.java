package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Loads the photo for the saturation screen's preview (off the main thread).
 */
public class ProcessStepOne implements Function<String, Bitmap> {
    public final SaturationFragment fragment;

    public ProcessStepOne(SaturationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        return EditorBitmaps.load(inputUrl);
    }
}
