package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtraCodec (not rebuilt here). */
public class ExtraCodec {
    public static Object INSTANCE;
}
