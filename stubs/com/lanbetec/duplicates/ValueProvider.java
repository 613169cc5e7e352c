package com.lanbetec.duplicates;

/** Stand-in for a library's value provider (not served here). */
public interface ValueProvider<T> {
    T get();
}
