package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's H5 ads component (not rebuilt here): its manager provider makes no manager. */
public class H5AdsComponent {
    public final AdsComponent parent;
    public final Context context;
    public final H5AdsEventListener listener;
    public final Provider3 h5AdsManagerProvider = new Provider3() {
        @Override
        public Object get() {
            throw new UnsupportedOperationException("the ads module is not rebuilt here");
        }
    };

    public H5AdsComponent(AdsComponent parent, Context context, H5AdsEventListener listener) {
        this.parent = parent;
        this.context = context;
        this.listener = listener;
    }
}
