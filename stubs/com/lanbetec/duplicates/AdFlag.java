package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's flags (not rebuilt here): a key and the value it has by default. */
public class AdFlag {
    public final String key;
    public final Object defaultValue;

    public AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
