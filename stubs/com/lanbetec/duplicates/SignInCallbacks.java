package com.lanbetec.duplicates;

/** Stand-in for the sign-in callbacks binder interface (not served here). */
public interface SignInCallbacks {
}
