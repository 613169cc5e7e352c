package com.lanbetec.duplicates;

/** Stand-in for play services' object wrapper (not served here): it hands an object through a binder within one process. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<?>) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Could not unwrap a remote IObjectWrapper.");
    }
}
