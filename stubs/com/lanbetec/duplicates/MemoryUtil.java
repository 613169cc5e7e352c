package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MemoryUtil (not rebuilt here). */
public class MemoryUtil {
    public static boolean nativeEnabled;

    public static boolean getBooleanNative(Object a, long b) {
        return false; // GEN-BODY
    }

    public static boolean getBooleanUnsafe(Object a, long b) {
        return false; // GEN-BODY
    }

    public static void putByteNative(Object a, long b, byte c) {
        // GEN-BODY
    }

    public static void putByteUnsafe(Object a, long b, byte c) {
        // GEN-BODY
    }
}
