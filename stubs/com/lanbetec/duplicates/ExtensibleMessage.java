package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtensibleMessage (not rebuilt here). */
public abstract class ExtensibleMessage {
    public FieldStore fields;
}
