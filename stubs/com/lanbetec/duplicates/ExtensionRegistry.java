package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtensionRegistry (not rebuilt here). */
public interface ExtensionRegistry {
}
