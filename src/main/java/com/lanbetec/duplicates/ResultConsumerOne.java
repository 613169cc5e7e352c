package com.lanbetec.duplicates;

import android.graphics.Bitmap;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Shows the loaded photo in the saturation view, with the loading indicator up meanwhile.
 */
public class ResultConsumerOne extends ToolBitmapObserver<SaturationFragment> {
    public ResultConsumerOne(SaturationFragment fragment) {
        super(fragment, null);
    }

    @Override
    public AVLoadingIndicatorView loadingView() {
        return fragment.loadingView;
    }

    @Override
    public void onNext(Bitmap bitmap) {
        fragment.saturationView.setImageBitmap(bitmap);
    }
}
