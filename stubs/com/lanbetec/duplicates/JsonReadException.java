package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the animation library's JSON read error (not served here). */
public class JsonReadException extends IOException {

    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
