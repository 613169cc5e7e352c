package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's DefaultConfig (not rebuilt here). */
public class DefaultConfig {

    public static Object create() {
        return null; // GEN-BODY
    }
}
