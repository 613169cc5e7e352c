package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtensionEntry (not rebuilt here). */
public interface ExtensionEntry {
}
