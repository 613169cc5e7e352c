package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ReaderSource (not rebuilt here). */
public class ReaderSource {

    public static ReaderSource from(java.io.InputStreamReader inputStreamReader) {
        return null; // GEN-BODY
    }
}
