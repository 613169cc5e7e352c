package com.lanbetec.duplicates;

import android.os.IBinder;

/** Stand-in for the ads SDK's binder proxy of its remote H5AdsEventListener (not rebuilt here). */
public class H5AdsEventListenerProxy extends RemoteBinderProxy implements H5AdsEventListener {

    public H5AdsEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
