package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Shows the loaded photo in the brightness view, with the loading indicator up meanwhile.
 */
public class BrightnessLoadObserver extends ToolBitmapObserver<BrightnessFragment> {
    public BrightnessLoadObserver(BrightnessFragment fragment) {
        super(fragment, null);
    }

    @Override
    public AVLoadingIndicatorView loadingView() {
        return fragment.loadingIndicator;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        fragment.brightnessView.setImageBitmap(bitmap);
    }
}
