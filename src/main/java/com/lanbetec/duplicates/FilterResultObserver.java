package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import gallery.albums.barely.androidgallery.fillter.FilterView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the photo in the filter view through its current filter, and passes every event on to
 * the screen's own observer (which shows and hides the loading indicator). An error also ends the
 * load there, so the indicator goes and the screen takes taps again.
 */
public class FilterResultObserver implements Observer<Bitmap> {
    public final FilterView filterView;
    public final Observer<Object> observer;

    public FilterResultObserver(FilterView filterView, Observer<Object> observer) {
        this.filterView = filterView;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Bitmap bitmap) {
        filterView.setSourceBitmap(bitmap);
        observer.onNext(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        observer.onError(e);
        observer.onComplete();
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
