package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's BuilderToken (not rebuilt here). */
public interface BuilderToken {
}
