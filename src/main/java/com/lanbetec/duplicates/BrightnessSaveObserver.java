package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the brightened photo in BrightnessFragment.placeholderBitmap, where the editor's confirm
 * takes it, and goes back to the editor.
 */
public class BrightnessSaveObserver implements Observer<Bitmap> {
    public final BrightnessFragment fragment;

    public BrightnessSaveObserver(BrightnessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingIndicator.show();
    }

    @Override
    public void onNext(Bitmap bitmap) {
        BrightnessFragment.placeholderBitmap = bitmap;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingIndicator.hide();
    }

    @Override
    public void onComplete() {
        fragment.loadingIndicator.hide();
        EditorBitmaps.finishTool(fragment, "brightness");
    }
}
