package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the protocol-buffer runtime's registry of extensions by message and field number (not rebuilt here). */
public class ExtensionLookup {
    public final Map<LookupKey, ExtensionEntry> entries = new HashMap<>();
}
