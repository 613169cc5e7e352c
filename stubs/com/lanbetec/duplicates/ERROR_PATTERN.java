package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ERROR_PATTERN (not rebuilt here). */
public class ERROR_PATTERN {

    public static java.util.regex.Matcher matcher(String text) {
        return null; // GEN-BODY
    }
}
