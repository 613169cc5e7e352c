package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ListFieldHandler (not rebuilt here): parsing is not rebuilt, so there are none. */
public class ListFieldHandler {
    public static final Object lite = null;
    public static final Object full = null;
}
