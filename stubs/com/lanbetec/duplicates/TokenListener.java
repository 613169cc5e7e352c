package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's token listener (not served here). */
public interface TokenListener {
    void onResult(Object result);

    void onError(String message);
}
