package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MapFieldHandler (not rebuilt here): parsing is not rebuilt, so there are none. */
public class MapFieldHandler {
    public static final Object lite = null;
    public static final Object full = null;
}
