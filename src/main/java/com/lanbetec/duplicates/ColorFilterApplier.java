/*
 * RxJava consumer that applies each emitted color-matrix filter to a BrightnessView.
 */
package com.lanbetec.duplicates;

import android.graphics.ColorMatrixColorFilter;

import gallery.albums.barely.androidgallery.brightness.BrightnessView;

import io.reactivex.functions.Consumer;

public class ColorFilterApplier implements Consumer<Object> {

    public final BrightnessView brightnessView;

    public ColorFilterApplier(BrightnessView brightnessView) {
        this.brightnessView = brightnessView;
    }

    @Override
    public void accept(Object obj) {
        // Each emitted item must be a ColorMatrixColorFilter; any other type makes accept throw
        // ClassCastException.
        ColorMatrixColorFilter colorMatrixColorFilter = (ColorMatrixColorFilter) obj;
        brightnessView.setColorFilter(colorMatrixColorFilter);
    }
}
