package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's service connection (not served here). */
public interface Connection {
}
