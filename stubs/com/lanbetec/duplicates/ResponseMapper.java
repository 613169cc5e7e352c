package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResponseMapper (not rebuilt here). */
public interface ResponseMapper {

    default CacheEngine apply(Object a) throws DecodeException {
        return null; // GEN-BODY
    }

    default CacheEngine map(Object a) {
        return null; // GEN-BODY
    }
}
