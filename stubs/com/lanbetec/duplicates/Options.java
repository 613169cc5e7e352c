package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Options (not rebuilt here). */
public interface Options {
}
