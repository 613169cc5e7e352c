package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's holder of its loaded configuration (not rebuilt here). */
public class ConfigSourceHolder {
    public Object state;

    public Object load() {
        return state;
    }
}
