package com.lanbetec.duplicates;

/** Stand-in for a library's session configuration (not served here). */
public class SessionConfig {
}
