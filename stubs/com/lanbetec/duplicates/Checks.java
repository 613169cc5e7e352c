package com.lanbetec.duplicates;

/** Stand-in for play services' argument checks, under the name the sign-in constants use (not served here); checkNotEmpty is SafeParcels'. */
public final class Checks extends SafeParcels {

    public static <T> T checkNotNull(T value, Object errorMessage) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return value;
    }
}
