package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's SecondaryEnums (not rebuilt here). */
public class SecondaryEnums {
    public static Object verifier;
}
