package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's fetched user (not served here): its profile. */
public class SignInResult {
    public final Profile profile;

    public SignInResult(Profile profile) {
        this.profile = profile;
    }

    /** A user's profile. */
    public static class Profile {
        public final String email;

        public Profile(String email) {
            this.email = email;
        }
    }
}
