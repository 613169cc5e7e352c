package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's byte string over an array (not rebuilt here). */
public class LiteralByteString extends ByteString {

    public LiteralByteString(byte[] bytes) {
        super(bytes);
    }
}
