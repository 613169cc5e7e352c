package com.lanbetec.duplicates;

import java.nio.ByteBuffer;

/** Stand-in for the protocol-buffer runtime's constants (not rebuilt here). */
public class ProtoConstants {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);
}
