package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PrecacheBridge (not rebuilt here). */
public class PrecacheBridge {

    public static void dispatch(PrecacheBridge precacheBridge, java.util.Map map1) {
        // GEN-BODY
    }
}
