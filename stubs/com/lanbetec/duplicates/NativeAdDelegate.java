package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's delegate of a native ad's view (not rebuilt here). */
public interface NativeAdDelegate {

    void setAdListener(NativeAdListener listener);

    boolean isReady();

    void refreshView();
}
