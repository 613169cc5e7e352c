package com.lanbetec.duplicates;

import java.lang.reflect.Field;
import java.nio.Buffer;

import sun.misc.Unsafe;

/** Stand-in for the protocol-buffer runtime's access to Unsafe (not rebuilt here). */
public class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();
    /**
     * Always a libcore accessor, where protobuf chooses among several by platform.
     */
    public static final MemoryAccessorBase memory = UNSAFE == null ? null : new LibcoreMemoryAccessor(UNSAFE);
    public static final long BUFFER_ADDRESS_OFFSET = bufferAddressOffset();

    public static byte getByte(long address) {
        return memory.getByte(address);
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static long bufferAddressOffset() {
        try {
            return UNSAFE == null ? -1 : UNSAFE.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return -1;
        }
    }
}
