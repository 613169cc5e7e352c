package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's generated lite message base, under the name some files give it (not rebuilt here). */
public abstract class LiteMessageBase extends ProtoLiteBase {
}
