package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TextCodec (not rebuilt here). */
public class TextCodec {

    public static String encode(byte[] bytes, boolean b) {
        return null; // GEN-BODY
    }
}
