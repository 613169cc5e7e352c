package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal FutureUtils (not rebuilt here). */
public class FutureUtils {

    public static CacheEngine catching(Object a, Class type1, Object c, Object d) {
        return null; // GEN-BODY
    }

    public static CacheEngine immediate(DecodeTask decodeTask) {
        return null; // GEN-BODY
    }

    public static CacheEngine transform(Object a, Object b, java.util.concurrent.Executor executor2) {
        return null; // GEN-BODY
    }

    public static Object withTimeout(Object a, int b, java.util.concurrent.TimeUnit timeUnit2, Object d) {
        return null; // GEN-BODY
    }
}
