package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's hex and string helpers (not rebuilt here). */
public class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static byte[] decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
