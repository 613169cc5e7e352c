package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's flags, under the name some files give it (not rebuilt here). */
public class AdsFlagKey extends AdFlag {

    public AdsFlagKey(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
