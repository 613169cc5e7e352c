package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Filter (not rebuilt here). */
public interface Filter {
}
