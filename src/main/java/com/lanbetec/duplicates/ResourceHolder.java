/*
 * Contract for a typed resource that exposes its value, its class and its size, and that can be
 * recycled.
 */
package com.lanbetec.duplicates;

public interface ResourceHolder<Z> {
    Z get();

    void recycle();

    Class<Z> getResourceClass();

    int getSize();
}
