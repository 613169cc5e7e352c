package com.lanbetec.duplicates;

import java.security.SecureRandom;

/** Stand-in for a library's shared secure random (not served here). */
public final class SecureRandoms {
    public static final SecureRandom random = new SecureRandom();
}
