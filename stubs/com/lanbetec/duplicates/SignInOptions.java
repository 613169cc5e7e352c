package com.lanbetec.duplicates;

/** Stand-in for the sign-in options (not served here). */
public class SignInOptions {
}
