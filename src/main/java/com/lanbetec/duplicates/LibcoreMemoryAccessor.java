/*
 * Reads and writes memory for MemoryAccessorBase, using libcore Memory for raw addresses. Floats
 * and doubles travel as their int and long bit patterns through the int and long accessors, and
 * bytes and booleans go through MemoryUtil, which picks the native or Unsafe path by
 * MemoryUtil.nativeEnabled on every call.
 */
package com.lanbetec.duplicates;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class LibcoreMemoryAccessor extends MemoryAccessorBase {

    public LibcoreMemoryAccessor(Unsafe memory) {
        super(memory);
    }

    @Override
    public final byte getByte(long address) {
        return Memory.peekByte(address);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public final void copyToArray(long src, byte[] dst, long dstOffset, long length) {
        // The destination offset and length are narrowed to int, so values beyond int range wrap.
        Memory.peekByteArray(src, dst, (int)dstOffset, (int)length);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryUtil.nativeEnabled) {
            // Booleans are stored as byte 1 for true and 0 for false.
            MemoryUtil.putByteNative(target, offset, value ? (byte)1 : (byte)0);
        } else {
            MemoryUtil.putByteUnsafe(target, offset, value ? (byte)1 : (byte)0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryUtil.nativeEnabled) {
            MemoryUtil.putByteNative(target, offset, value);
        } else {
            MemoryUtil.putByteUnsafe(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
         putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
      if (MemoryUtil.nativeEnabled) {
          return MemoryUtil.getBooleanNative(target, offset);
      } else {
          return  MemoryUtil.getBooleanUnsafe(target, offset);
      }
    }
}
