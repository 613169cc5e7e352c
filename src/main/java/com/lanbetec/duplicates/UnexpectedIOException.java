package com.lanbetec.duplicates;

import java.io.IOException;

/**
 * An {@link IOException} wrapping an unexpected error, with a message describing the
 * originating unexpected error.
 */
public final class UnexpectedIOException extends IOException {

    /**
     * For example, IllegalStateException("bad") gives "Unexpected IllegalStateException: bad"; a
     * null message appears as "null".
     */
    public UnexpectedIOException(Throwable t) {
        super("Unexpected " + t.getClass().getSimpleName() + ": " + t.getMessage(), t);
    }
}
