package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's signed-in user (not served here). */
public class AuthUser {
    public final String email;

    public AuthUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
