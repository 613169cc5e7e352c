package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's extension handlers (not rebuilt here): there are none. */
public class ExtensionHandlers {
    public static final ExtensionHandler lite = null;
    public static final ExtensionHandler full = null;
}
