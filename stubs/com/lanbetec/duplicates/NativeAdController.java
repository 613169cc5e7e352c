package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's controller of a loaded native ad (not rebuilt here). */
public abstract class NativeAdController {
    public AdViewHolder attachedView;
    public NativeAdDelegate delegate;
    public Executor executor;
    public ResponseInfo responseInfo;
    public VideoState videoState;

    public void setAdListener(NativeAdListener listener) {
        delegate.setAdListener(listener);
    }

    public abstract void release();
}
