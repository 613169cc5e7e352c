package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of its default-value provider (not rebuilt here). */
public class ProviderDefaults {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();
}
