package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's RepeatedFieldImpl (not rebuilt here). */
public class RepeatedFieldImpl {
    public static RepeatedField EMPTY;
}
