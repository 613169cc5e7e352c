package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's unknown-field bytes (not rebuilt here). */
public class ByteData extends ByteString {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
