package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Keeps the filtered photo in FilterFragment.sourceBitmap, where the editor's confirm takes it,
 * and goes back to the editor.
 */
public class FilterSubscriber extends ToolBitmapObserver<FilterFragment> {
    public FilterSubscriber(FilterFragment fragment) {
        super(fragment, "filter");
    }

    @Override
    public AVLoadingIndicatorView loadingView() {
        return fragment.loadingView;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        FilterFragment.sourceBitmap = bitmap;
    }
}
