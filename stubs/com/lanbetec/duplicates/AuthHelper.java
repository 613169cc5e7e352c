package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's user lookup (not served here): sign-in refuses, so the user found has no e-mail. */
public final class AuthHelper {

    public static SignInResult fetchUser(Object client, String token) {
        return new SignInResult(new SignInResult.Profile(null));
    }
}
