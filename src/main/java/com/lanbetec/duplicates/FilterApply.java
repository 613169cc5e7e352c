package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import gallery.albums.barely.androidgallery.fillter.FilterView;

import io.reactivex.functions.Function;

/**
 * Gives the filter view its photo: the one it already shows, or else the photo loaded from the
 * path (off the main thread). The view draws it through its current filter.
 */
public class FilterApply implements Function<String, Bitmap> {
    public final FilterView filterView;

    public FilterApply(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        Bitmap source = filterView.source;
        return source != null ? source : EditorBitmaps.load(inputUrl);
    }
}
