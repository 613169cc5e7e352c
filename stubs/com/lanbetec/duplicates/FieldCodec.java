package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's FieldCodec (not rebuilt here). */
public class FieldCodec {
    public static Object INSTANCE;
}
