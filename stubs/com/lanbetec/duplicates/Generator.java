package com.lanbetec.duplicates;

/** Stand-in for a library's value generator (not served here). */
public interface Generator {
    Object generate();
}
