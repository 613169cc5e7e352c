package com.lanbetec.duplicates;

/** Stand-in for the media player's hash helper (not served here). */
public final class HashHelper {

    /** Adds the value's hash to the seed, then multiplies by the multiplier. */
    public static int mixHash(Object value, int seed, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }
}
