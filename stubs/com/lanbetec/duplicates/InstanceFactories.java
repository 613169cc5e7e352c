package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's InstanceFactories (not rebuilt here): parsing is not rebuilt, so there are none. */
public class InstanceFactories {
    public static final Object lite = null;
    public static final Object full = null;
}
