package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the protocol-buffer runtime's message schema (not rebuilt here). */
public interface ParseSchema {

    void mergeFrom(Object message, CodedInputReader reader, ExtensionRegistry registry) throws IOException;

    void makeImmutable(Object message);
}
