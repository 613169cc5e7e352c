package com.lanbetec.duplicates;

/** Stand-in for the image loader's pool of arrays (not served here). */
public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
