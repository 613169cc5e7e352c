package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's token request (not served here). */
public class AuthRequest {
}
