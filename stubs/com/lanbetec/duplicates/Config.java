package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Config (not rebuilt here). */
public interface Config {
}
