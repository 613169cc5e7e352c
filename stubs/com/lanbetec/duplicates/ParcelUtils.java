package com.lanbetec.duplicates;

/** Stand-in for a library's parcel and check helpers (not served here). */
public final class ParcelUtils {

    public static String checkNotEmpty(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
