package com.lanbetec.duplicates;

/** Stand-in for the image loader's array adapter of an array pool (not served here). */
public interface ArrayPoolAdapter<T> {
    int getElementSize();

    int sizeOf(Object array);

    Object newArray(int length);

    String getName();
}
