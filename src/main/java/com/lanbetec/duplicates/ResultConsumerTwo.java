package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the saturated photo in SaturationFragment.cachedBitmap, where the editor's confirm takes
 * it, and goes back to the editor.
 */
public class ResultConsumerTwo implements Observer<Bitmap> {
    public final SaturationFragment fragment;

    public ResultConsumerTwo(SaturationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingView.show();
    }

    @Override
    public void onNext(Bitmap bitmap) {
        SaturationFragment.cachedBitmap = bitmap;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingView.hide();
    }

    @Override
    public void onComplete() {
        fragment.loadingView.hide();
        EditorBitmaps.finishTool(fragment, "saturation");
    }
}
