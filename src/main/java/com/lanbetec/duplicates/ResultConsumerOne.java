package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the loaded photo in the saturation view, with the loading indicator up meanwhile.
 */
public class ResultConsumerOne implements Observer<Bitmap> {
    public final SaturationFragment fragment;

    public ResultConsumerOne(SaturationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingView.show();
    }

    @Override
    public void onNext(Bitmap bitmap) {
        fragment.saturationView.setImageBitmap(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingView.hide();
    }

    @Override
    public void onComplete() {
        fragment.loadingView.hide();
    }
}
