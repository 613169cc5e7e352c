package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's message-or-builder type (not rebuilt here). */
public interface MessageAccessor {
}
