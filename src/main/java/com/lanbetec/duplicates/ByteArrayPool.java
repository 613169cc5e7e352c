/*
 * Adapts byte arrays to ArrayPoolAdapter: each element counts as one unit, so an array's size is
 * its length, and new arrays come zero-filled.
 */
package com.lanbetec.duplicates;

public final class ByteArrayPool implements ArrayPoolAdapter<byte[]> {
    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final int sizeOf(Object obj) {
        // Throws ClassCastException when obj is not a byte array.
        return ((byte[]) obj).length;
    }

    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }

    @Override
    public final String getName() {
        return "ByteArrayPool";
    }
}
