package com.lanbetec.duplicates;

/** Stand-in for the media player's null-safe comparison (not served here). */
public final class CompareUtil {

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
