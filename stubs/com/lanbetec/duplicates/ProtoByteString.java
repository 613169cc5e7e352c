package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ProtoByteString (not rebuilt here). */
public interface ProtoByteString {
}
