package com.lanbetec.duplicates;

/** Stand-in for a library's single-method acceptor (not served here). */
public interface Acceptor {
    void accept(Object object);
}
