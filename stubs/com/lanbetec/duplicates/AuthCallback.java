package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's callback of auth calls (not served here). */
public interface AuthCallback {
    void onAuthRequest(AuthRequest request, AuthResult result);
}
