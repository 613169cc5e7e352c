package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's request transport (not served here). */
public interface Transport {
    void send(EmailCredential credential, int requestId);
}
