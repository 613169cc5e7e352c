/*
 * IOException for a failed HTTP request, with its message built from a status code or taken from
 * the caller; every constructor passes a null cause.
 */
package com.lanbetec.duplicates;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpStatusException(int statusCode) {
        super(StringUtils.append("Http request failed with status code: ", statusCode), null);
    }

    public HttpStatusException(String message) {
        super(message, null);
    }

    public HttpStatusException(String message, int statusCode) {
        super(message, null);
    }
}
