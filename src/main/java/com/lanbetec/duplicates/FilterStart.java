package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import gallery.albums.barely.androidgallery.fillter.FilterSpecs;
import gallery.albums.barely.androidgallery.fillter.FilterView;

import io.reactivex.functions.Function;

/**
 * Makes the filtered photo: the filter view's photo (or the one loaded from the path) with its
 * current filter's colour matrix applied to the pixels.
 */
public class FilterStart implements Function<String, Bitmap> {
    public final FilterFragment fragment;

    public FilterStart(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(String inputUrl) {
        FilterView filterView = fragment.filterView;
        Bitmap source = filterView.source != null ? filterView.source : EditorBitmaps.load(inputUrl);
        return EditorBitmaps.apply(source, FilterSpecs.matrix(filterView.currentFilter));
    }
}
