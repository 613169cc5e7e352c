package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's Builder (not rebuilt here). */
public class Builder {
}
