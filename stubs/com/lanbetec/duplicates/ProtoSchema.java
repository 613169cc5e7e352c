package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the protocol-buffer runtime's message schema, under the name some files give it (not rebuilt here). */
public interface ProtoSchema {

    void mergeFrom(Object message, Object reader, ProtoRegistry registry) throws IOException;

    void makeImmutable(Object message);
}
