package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultCache (not rebuilt here). */
public class ResultCache {

    public java.util.concurrent.atomic.AtomicReference forPackage(String text) {
        return null; // GEN-BODY
    }
}
