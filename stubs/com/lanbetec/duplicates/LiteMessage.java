package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's LiteMessage (not rebuilt here). */
public interface LiteMessage {
}
