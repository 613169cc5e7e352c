package com.lanbetec.duplicates;

/** Stand-in for a library's session handle (not served here). */
public class SessionHandle {
}
