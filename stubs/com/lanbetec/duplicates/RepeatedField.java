package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's RepeatedField (not rebuilt here). */
public interface RepeatedField {
}
