package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ParseRegistry (not rebuilt here). */
public interface ParseRegistry {
}
