package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's builder of its H5 ads component (not rebuilt here). */
public class H5AdsComponentBuilder {
    public AdsComponent parent;
    public Context context;
    public H5AdsEventListener listener;
}
