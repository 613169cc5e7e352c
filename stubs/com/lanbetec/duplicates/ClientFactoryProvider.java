package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClientFactoryProvider (not rebuilt here). */
public interface ClientFactoryProvider {

    Object provide();
}
