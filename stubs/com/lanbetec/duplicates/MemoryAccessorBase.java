package com.lanbetec.duplicates;

import sun.misc.Unsafe;

/** Stand-in for the protocol-buffer runtime's memory accessor over Unsafe (not rebuilt here). */
public abstract class MemoryAccessorBase {
    public final Unsafe unsafe;

    public MemoryAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public long getLong(Object target, long offset) {
        return unsafe.getLong(target, offset);
    }

    public int getInt(Object target, long offset) {
        return unsafe.getInt(target, offset);
    }

    public void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public void putInt(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    public abstract byte getByte(long address);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void copyToArray(long src, byte[] dst, long dstOffset, long length);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
