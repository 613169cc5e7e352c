package com.lanbetec.duplicates;

/** Stand-in for a library's dependency provider (not served here). */
public interface Provider {
    Object get();
}
