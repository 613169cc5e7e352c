package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Keeps the brightened photo in BrightnessFragment.placeholderBitmap, where the editor's confirm
 * takes it, and goes back to the editor.
 */
public class BrightnessSaveObserver extends ToolBitmapObserver<BrightnessFragment> {
    public BrightnessSaveObserver(BrightnessFragment fragment) {
        super(fragment, "brightness");
    }

    @Override
    public AVLoadingIndicatorView loadingView() {
        return fragment.loadingIndicator;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        BrightnessFragment.placeholderBitmap = bitmap;
    }
}
