package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ScanEntry (not rebuilt here). */
public interface ScanEntry {
}
