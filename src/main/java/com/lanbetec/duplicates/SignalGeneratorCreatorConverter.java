/*
 * Turns a raw binder object into a SignalGeneratorCreator. A null input gives null. If
 * queryLocalInterface finds a local SignalGeneratorCreator for the descriptor, it is returned as
 * is. Otherwise the binder is wrapped in a SignalGeneratorCreatorProxy. INSTANCE is one shared
 * converter.
 */
package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;

public final class SignalGeneratorCreatorConverter implements BinderConverter {
    static public final SignalGeneratorCreatorConverter INSTANCE = new SignalGeneratorCreatorConverter();

    @Override
    public final Object asInterface(Object obj) {
        SignalGeneratorCreator localInterface;

        if (obj == null) {
            localInterface = null;
        }
        else {
            // A non-null argument must be an IBinder, or the cast throws.
            IBinder binder = (IBinder)obj;
            IInterface queried = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
            if(queried instanceof SignalGeneratorCreator) {
                localInterface = (SignalGeneratorCreator) queried;
            } else {
                localInterface = new SignalGeneratorCreatorProxy(binder);
            }
        }
        return localInterface;
    }
}
