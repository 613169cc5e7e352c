package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Keeps the saturated photo in SaturationFragment.cachedBitmap, where the editor's confirm takes
 * it, and goes back to the editor.
 */
public class ResultConsumerTwo extends ToolBitmapObserver<SaturationFragment> {
    public ResultConsumerTwo(SaturationFragment fragment) {
        super(fragment, "saturation");
    }

    @Override
    public AVLoadingIndicatorView loadingView() {
        return fragment.loadingView;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        SaturationFragment.cachedBitmap = bitmap;
    }
}
