package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ProtoConstants (not rebuilt here). */
public class ProtoConstants {
    public static java.nio.ByteBuffer EMPTY_BUFFER;
}
