package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ProviderResult (not rebuilt here). */
public class ProviderResult {
    public final ConfigWrapper configWrapper;
    public final Object b;

    public ProviderResult(ConfigWrapper configWrapper, Object b) {
        this.configWrapper = configWrapper;
        this.b = b;
    }
}
