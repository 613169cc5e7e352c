package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ProtoInput (not rebuilt here). */
public interface ProtoInput {
}
