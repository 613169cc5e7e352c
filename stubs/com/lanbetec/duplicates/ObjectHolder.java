package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's wrapper of an object handed to its service (not served here). */
public class ObjectHolder<T> {
    public final T object;

    public ObjectHolder(T object) {
        this.object = object;
    }
}
