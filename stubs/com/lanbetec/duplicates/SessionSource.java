package com.lanbetec.duplicates;

/** Stand-in for a library's session source (not served here). */
public interface SessionSource {
    SessionHandle getHandle();

    Object getLock();
}
