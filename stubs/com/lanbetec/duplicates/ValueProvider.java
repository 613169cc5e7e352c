package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider of a value (not rebuilt here). */
public interface ValueProvider {

    Object get();
}
