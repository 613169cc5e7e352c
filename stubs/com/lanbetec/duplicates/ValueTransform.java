package com.lanbetec.duplicates;

/** Stand-in for a library's value transform (not served here). */
public interface ValueTransform {
    Object apply(Object obj);
}
