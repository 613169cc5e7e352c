package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's credential (not served here). */
public class Credential {
}
