package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's lite message type (not rebuilt here). */
public interface SourceData {
}
