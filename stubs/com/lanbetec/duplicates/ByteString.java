package com.lanbetec.duplicates;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the protocol-buffer runtime's immutable byte string (not rebuilt here). */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    /**
     * Keeps the given array without copying it, unlike protobuf's ByteString, whose constructors
     * aren't public and whose factories copy their input.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] data) {
        return copyRange(data, 0, data.length);
    }

    public static ByteString copyRange(byte[] data, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** Joins byte strings into one, in order. */
    public static ByteString U(List chunks) {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (Object chunk : chunks) {
            byte[] part = ((ByteString) chunk).bytes;
            joined.write(part, 0, part.length);
        }
        return new ByteString(joined.toByteArray());
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
