package com.lanbetec.duplicates;

/** Stand-in for androidx.core's MathUtils (not served here). */
public final class MathUtils {

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
