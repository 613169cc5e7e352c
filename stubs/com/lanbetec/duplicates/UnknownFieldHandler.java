package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's UnknownFieldHandler (not rebuilt here). */
public interface UnknownFieldHandler {
}
