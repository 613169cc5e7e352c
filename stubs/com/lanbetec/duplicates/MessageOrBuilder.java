package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MessageOrBuilder (not rebuilt here). */
public interface MessageOrBuilder {
}
