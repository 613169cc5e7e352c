package com.lanbetec.duplicates;

import java.util.Arrays;

/** Stand-in for the protocol-buffer runtime's immutable byte string, under the name some files give it (not rebuilt here). */
public class ProtoBytes extends ByteString {
    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);

    public ProtoBytes(byte[] bytes) {
        super(bytes);
    }

    public static ProtoBytes copyFrom(byte[] data) {
        return copyRange(data, 0, data.length);
    }

    public static ProtoBytes copyRange(byte[] data, int offset, int length) {
        return new ProtoBytes(Arrays.copyOfRange(data, offset, offset + length));
    }

    public ProtoReader newReader() {
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }
}
