package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Enums (not rebuilt here). */
public class Enums {
    public static Object verifier;
}
