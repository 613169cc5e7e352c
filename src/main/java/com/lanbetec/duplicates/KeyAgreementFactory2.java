/*
 * Creates a KeyAgreement for the algorithm, using the given provider or, when provider is null,
 * the default provider lookup.
 */
package com.lanbetec.duplicates;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory2 implements CipherFactory2 {
  @Override
  public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    return provider == null ? KeyAgreement.getInstance(algorithm)
        : KeyAgreement.getInstance(algorithm, provider);
  }
}
