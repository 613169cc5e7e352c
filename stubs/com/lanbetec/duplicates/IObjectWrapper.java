package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for play-services' wrapper of an object passed across its binder (not rebuilt here). */
public interface IObjectWrapper extends IInterface {

    /** Gives the wrapper behind a binder: the local one, or none for a remote binder. */
    class Stub {

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : null;
        }
    }
}
