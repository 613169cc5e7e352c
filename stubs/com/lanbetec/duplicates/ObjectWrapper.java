package com.lanbetec.duplicates;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for play-services' object wrapper (not rebuilt here): a local binder that holds the object. */
public class ObjectWrapper extends Binder implements IObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Unwraps a local wrapper; a remote one cannot be unwrapped, so it gives null. */
    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).wrapped : null;
    }
}
