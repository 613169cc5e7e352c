package com.lanbetec.duplicates;

/** Stand-in for the image loader's utility class (not served here). */
public final class Util {
    public static final char[] charTable = "0123456789abcdef".toCharArray();

    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
