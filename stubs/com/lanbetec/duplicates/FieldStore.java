package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's FieldStore (not rebuilt here). */
public interface FieldStore {
}
