package com.lanbetec.duplicates;

/** Stand-in for the sign-in client (not served here). */
public class SignInClient {
}
