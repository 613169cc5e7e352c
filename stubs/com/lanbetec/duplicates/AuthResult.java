package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's sign-in result (not served here). */
public class AuthResult {
}
