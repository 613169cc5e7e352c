package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's memory helpers (not rebuilt here): there is no native memory path, so Unsafe is used. */
public class MemoryUtil {
    public static final boolean nativeEnabled = false;

    public static boolean getBooleanUnsafe(Object target, long offset) {
        return UnsafeAccess.UNSAFE.getByte(target, offset) != 0;
    }

    public static boolean getBooleanNative(Object target, long offset) {
        return getBooleanUnsafe(target, offset);
    }

    public static void putByteUnsafe(Object target, long offset, byte value) {
        UnsafeAccess.UNSAFE.putByte(target, offset, value);
    }

    public static void putByteNative(Object target, long offset, byte value) {
        putByteUnsafe(target, offset, value);
    }
}
