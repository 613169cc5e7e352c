package com.google.firebase.auth;

/** Stand-in for the sign-in SDK's FirebaseAuth (not served here): no one is ever signed in; e and a are its obfuscated calls. */
public class FirebaseAuth {

    /** Would record a signed-in user; here sign-in is refused, so nothing is kept. */
    public static void e(FirebaseAuth auth, Object result, Object request, boolean notifyToken, boolean notifyUser) {
    }

    /** Signs out, which leaves nobody signed in. */
    public void a() {
    }
}
