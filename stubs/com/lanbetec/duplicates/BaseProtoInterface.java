package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's BaseProtoInterface (not rebuilt here). */
public interface BaseProtoInterface {
}
