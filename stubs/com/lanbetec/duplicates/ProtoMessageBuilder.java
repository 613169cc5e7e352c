package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ProtoMessageBuilder (not rebuilt here). */
public class ProtoMessageBuilder {
}
