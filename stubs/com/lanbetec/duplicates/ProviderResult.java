package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ProviderResult (not rebuilt here). */
public class ProviderResult {

    public ProviderResult(ConfigWrapper configWrapper, Object b) {
    }
}
