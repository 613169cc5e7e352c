package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's provider of a value (javax.inject.Provider in its graph; not rebuilt
 * here). Some callers name get() provide(); each implementation gives one of the two.
 */
public interface Provider3 {

    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
