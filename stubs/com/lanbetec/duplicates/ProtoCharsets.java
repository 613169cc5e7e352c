package com.lanbetec.duplicates;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the protocol-buffer runtime's charsets (not rebuilt here). */
public class ProtoCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
