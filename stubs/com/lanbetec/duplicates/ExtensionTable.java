package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtensionTable (not rebuilt here). */
public interface ExtensionTable {
}
