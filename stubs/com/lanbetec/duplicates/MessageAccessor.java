package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MessageAccessor (not rebuilt here). */
public interface MessageAccessor {

    default Object dynamicMethod(int a, Object b, Object c) {
        return null; // GEN-BODY
    }
}
