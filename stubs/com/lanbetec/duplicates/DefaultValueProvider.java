package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider of a default value (not rebuilt here): it gives none. */
public class DefaultValueProvider implements Provider2 {

    @Override
    public Object get() {
        return null;
    }
}
