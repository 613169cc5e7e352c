package com.lanbetec.duplicates;

/** Stand-in for the media player's null-safe equality (not served here). */
public final class Equality {

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
