package com.lanbetec.duplicates;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's factory of a listener set from a source (not rebuilt here). */
public class SetFactory {

    public static Set createSet(SetSource source, ProviderRegistry executor) {
        return new HashSet(source.values());
    }
}
