package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's message schema the registry hands out (not rebuilt here). */
public interface SchemaHandle extends ParseSchema, ProtoSchema {
}
