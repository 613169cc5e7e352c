package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SetFactory (not rebuilt here). */
public class SetFactory {

    public static java.util.Set createSet(SetSource setSource, ProviderRegistry providerRegistry1) {
        return null; // GEN-BODY
    }
}
