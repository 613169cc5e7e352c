package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ViewHandles (not rebuilt here). */
public class ViewHandles {

    public static Object unwrap(ViewHandle viewHandle) {
        return null; // GEN-BODY
    }
}
