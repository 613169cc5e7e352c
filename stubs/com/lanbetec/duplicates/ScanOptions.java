package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ScanOptions (not rebuilt here). */
public interface ScanOptions {
}
