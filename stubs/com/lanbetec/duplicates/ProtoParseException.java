package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the protocol-buffer runtime's invalid-message exception, under the name some files give it (not rebuilt here). */
public class ProtoParseException extends IOException {
    public boolean ioFailure;

    public ProtoParseException(String message) {
        super(message);
    }

    public ProtoParseException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
