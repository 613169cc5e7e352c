package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's schema support (not rebuilt here): only the lite runtime is present. */
public class SchemaSupport {
    public static final Class generatedMessageClass = null;
    public static final Object liteUnknownFields = null;
    public static final Object fullUnknownFields = null;
    public static final Object proto3UnknownFields = null;
}
