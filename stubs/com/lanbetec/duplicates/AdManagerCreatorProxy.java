package com.lanbetec.duplicates;

import android.os.IBinder;

/** Stand-in for the ads SDK's binder proxy of its remote AdManagerCreator (not rebuilt here). */
public class AdManagerCreatorProxy extends RemoteBinderProxy implements AdManagerCreator {

    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }
}
