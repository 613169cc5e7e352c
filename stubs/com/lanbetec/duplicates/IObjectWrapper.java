package com.lanbetec.duplicates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for play services' object wrapper binder interface (not served here). */
public interface IObjectWrapper extends IInterface {

    /** The binder side; across processes a wrapper is only a binder, within one it is the local object. */
    abstract class Stub extends Binder implements IObjectWrapper {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return new Remote(binder);
        }
    }

    /** A wrapper living in another process. */
    final class Remote implements IObjectWrapper {
        public final IBinder binder;

        public Remote(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
