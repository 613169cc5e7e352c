package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Settings (not rebuilt here). */
public interface Settings {
}
