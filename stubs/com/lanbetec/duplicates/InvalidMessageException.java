package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the protocol-buffer runtime's invalid-message exception (not rebuilt here). */
public class InvalidMessageException extends IOException {
    public boolean thrownFromInputStream;

    public InvalidMessageException(String message) {
        super(message);
    }

    public InvalidMessageException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
