package com.lanbetec.duplicates;

import android.os.IBinder;

/** Stand-in for the ads SDK's binder proxy of its remote SignalGeneratorCreator (not rebuilt here). */
public class SignalGeneratorCreatorProxy extends RemoteBinderProxy implements SignalGeneratorCreator {

    public SignalGeneratorCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }
}
