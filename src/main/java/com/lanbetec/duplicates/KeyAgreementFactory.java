/*
 * Tink engine wrapper that creates javax.crypto KeyAgreement instances for a given algorithm name.
 */
package com.lanbetec.duplicates;

import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements EngineWrapper {
    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, the standard JCA lookup picks the first installed provider that
        // supports the algorithm. Otherwise only the given provider is asked, and it fails if that
        // provider lacks the algorithm.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }
}
