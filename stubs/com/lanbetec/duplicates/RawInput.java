package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's RawInput (not rebuilt here). */
public interface RawInput {
}
