package com.lanbetec.duplicates;

import java.security.GeneralSecurityException;

/** Stand-in for the ads SDK's authenticated encryptor of tokens (not rebuilt here). */
public interface TokenEncryptor {

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
