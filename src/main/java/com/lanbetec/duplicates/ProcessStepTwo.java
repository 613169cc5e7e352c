package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import gallery.albums.barely.androidgallery.saturation.SaturationView;

import io.reactivex.functions.Function;

/**
 * Makes the saturated photo: the loaded photo with the saturation the seek bar shows (0 grey, 1
 * as taken) applied to its pixels.
 */
public class ProcessStepTwo implements Function<String, Bitmap> {
    public final SaturationFragment fragment;

    public ProcessStepTwo(SaturationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        return EditorBitmaps.apply(EditorBitmaps.load(inputUrl), SaturationView.matrix(fragment.saturationView.saturation));
    }
}
