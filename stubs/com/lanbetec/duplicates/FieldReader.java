package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's FieldReader (not rebuilt here). */
public interface FieldReader {
}
