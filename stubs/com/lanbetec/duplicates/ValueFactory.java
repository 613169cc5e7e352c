package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ValueFactory (not rebuilt here). */
public interface ValueFactory {

    Object get();
}
