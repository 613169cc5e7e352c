package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote listener of H5 ad events (not rebuilt here). */
public interface H5AdsEventListener extends IInterface {
}
