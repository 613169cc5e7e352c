package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal HexUtil (not rebuilt here). */
public class HexUtil {
    public static char[] HEX_DIGITS;

    public static byte[] decode(String text) {
        return null; // GEN-BODY
    }

    public static boolean isNullOrEmpty(Object a) {
        return false; // GEN-BODY
    }
}
