package com.lanbetec.duplicates;

import java.util.Collection;

/** Stand-in for the ads SDK's source of a set of listeners (not rebuilt here). */
public interface SetSource {

    Collection values();
}
