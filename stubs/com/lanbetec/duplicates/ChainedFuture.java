package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ChainedFuture (not rebuilt here). */
public class ChainedFuture {

    public static Object from(CacheEngine cacheEngine) {
        return null; // GEN-BODY
    }
}
