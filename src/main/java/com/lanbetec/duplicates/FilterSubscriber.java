package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the filtered photo in FilterFragment.sourceBitmap, where the editor's confirm takes it,
 * and goes back to the editor.
 */
public class FilterSubscriber implements Observer<Bitmap> {
    public final FilterFragment fragment;

    public FilterSubscriber(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.loadingView.show();
    }

    @Override
    public void onNext(Bitmap bitmap) {
        FilterFragment.sourceBitmap = bitmap;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingView.hide();
    }

    @Override
    public void onComplete() {
        fragment.loadingView.hide();
        EditorBitmaps.finishTool(fragment, "filter");
    }
}
