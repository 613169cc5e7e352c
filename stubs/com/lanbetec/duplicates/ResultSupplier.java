package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultSupplier (not rebuilt here). */
public interface ResultSupplier {

    Object get();
}
