package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Item (not rebuilt here). */
public interface Item {
}
