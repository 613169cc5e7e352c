package com.lanbetec.duplicates;

/** Stand-in for the animation library's tracing (not served here): tracing is off, so sections record nothing. */
public final class Tracing {

    public static void beginSection(String section) {
    }

    public static void endSection(String section) {
    }
}
