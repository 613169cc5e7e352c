package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's extension registry (not rebuilt here): it holds no extensions. */
public class ProtoRegistry {
    private static final ProtoRegistry DEFAULT = new ProtoRegistry();

    public static ProtoRegistry getDefault() {
        return DEFAULT;
    }
}
