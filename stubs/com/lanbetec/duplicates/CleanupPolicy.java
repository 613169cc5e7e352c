package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's CleanupPolicy (not rebuilt here). */
public interface CleanupPolicy {
}
