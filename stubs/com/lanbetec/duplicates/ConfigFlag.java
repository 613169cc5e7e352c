package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's flags, under the name some files give it (not rebuilt here). */
public class ConfigFlag extends AdFlag {

    public ConfigFlag(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
