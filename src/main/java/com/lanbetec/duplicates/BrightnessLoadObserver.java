package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the loaded photo in the brightness view, with the loading indicator up meanwhile.
 */
public class BrightnessLoadObserver implements Observer<Bitmap> {
    public final BrightnessFragment fragment;

    public BrightnessLoadObserver(BrightnessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingIndicator.show();
    }

    @Override
    public void onNext(Bitmap bitmap) {
        fragment.brightnessView.setImageBitmap(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingIndicator.hide();
    }

    @Override
    public void onComplete() {
        fragment.loadingIndicator.hide();
    }
}
