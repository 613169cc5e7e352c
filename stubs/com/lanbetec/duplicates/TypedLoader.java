package com.lanbetec.duplicates;

/** Stand-in for the image loader's typed loader (not served here). */
public interface TypedLoader<T> {
}
