package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's source of message schemas (not rebuilt here). */
public interface SchemaSource {
}
