package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's future that has already failed (not rebuilt here). */
public class ErrorFuture extends FutureAdapter {

    public ErrorFuture(Throwable error) {
        setException(error);
    }
}
