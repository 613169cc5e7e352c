package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ItemCodec (not rebuilt here). */
public interface ItemCodec {
}
