package com.lanbetec.duplicates;

/** Stand-in for a library's predicate (not served here). */
public interface Predicate {
    boolean test(Object obj);
}
