package com.lanbetec.duplicates;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import gallery.albums.barely.androidgallery.brightness.BrightnessView;

import io.reactivex.functions.Function;

/**
 * Turns a brightness value (-100..100) into the colour filter the brightness view draws with:
 * each colour channel is shifted by value * 2.55, so 100 is white and -100 black.
 */
public class BrightnessMapper implements Function<Float, ColorMatrixColorFilter> {
    public final BrightnessView brightnessView;

    public BrightnessMapper(BrightnessView brightnessView) {
        this.brightnessView = brightnessView;
    }

    @Override
    public ColorMatrixColorFilter apply(Float value) {
        return new ColorMatrixColorFilter(matrix(value));
    }

    public static ColorMatrix matrix(float brightness) {
        float shift = brightness * 2.55F;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
    }
}
