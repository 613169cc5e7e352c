package com.lanbetec.duplicates;

/** Stand-in for a library's obfuscated checks class (not served here): m4 checks a state. */
public final class by0 {

    public static void m4(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
