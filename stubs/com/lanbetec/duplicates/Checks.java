package com.lanbetec.duplicates;

/** Stand-in for play services' argument checks, under the name the sign-in constants use (not served here). */
public final class Checks {

    public static String checkNotEmpty(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object errorMessage) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return value;
    }
}
