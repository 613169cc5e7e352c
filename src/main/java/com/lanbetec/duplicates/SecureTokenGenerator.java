/*
 * Generates a token from 12 bytes of SecureRandoms.random, encoded with flags 10 (URL_SAFE with
 * NO_WRAP), which gives 16 characters without line breaks.
 */
package com.lanbetec.duplicates;

import android.util.Base64;

public final class SecureTokenGenerator implements Generator {
    public static final SecureTokenGenerator INSTANCE = new SecureTokenGenerator();

    @Override // com.lanbetec.duplicates.Generator
    public final Object generate() {
        byte[] bytes = new byte[12];
        SecureRandoms.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
    }
}
