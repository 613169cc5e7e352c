package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's callback of a finished auth call (not served here; the files' AuthCallback is another interface). */
public interface AuthResultCallback {
    void onResult(int callbackId, SignInResult result);
}
