package com.lanbetec.duplicates;

/** Stand-in for a library's dependency factory (not served here). */
public interface Factory {
    Object get();
}
