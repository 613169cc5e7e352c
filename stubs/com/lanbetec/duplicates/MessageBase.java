package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MessageBase (not rebuilt here). */
public interface MessageBase {
}
