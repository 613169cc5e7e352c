package com.lanbetec.duplicates;

import java.io.IOException;

/** Stand-in for the network library's HTTP failure (not served here): an I/O error that keeps the request it came from. */
public class HttpException extends IOException {
    public final RequestSpec requestSpec;

    public HttpException(String message, RequestSpec requestSpec) {
        super(message);
        this.requestSpec = requestSpec;
    }
}
