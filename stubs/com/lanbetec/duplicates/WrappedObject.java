package com.lanbetec.duplicates;

/** Stand-in for play-services' wrapper of an object handed across its binder (not rebuilt here). */
public class WrappedObject<T> implements ObjectHandle {
    public final T wrapped;

    public WrappedObject(T wrapped) {
        this.wrapped = wrapped;
    }
}
