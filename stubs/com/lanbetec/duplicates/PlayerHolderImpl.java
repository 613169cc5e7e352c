package com.lanbetec.duplicates;

import java.lang.ref.WeakReference;

/** Stand-in for the ads SDK's holder of a video player and the ad view it plays for (not rebuilt here). */
public class PlayerHolderImpl implements PlayerHolder {
    public WeakReference<DataSourceImpl> sourceRef = new WeakReference<>(null);
}
