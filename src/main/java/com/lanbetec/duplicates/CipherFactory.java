/*
 * Creates Cipher instances for a transformation name, from the given provider or, when it is null,
 * from the default provider lookup.
 */
package com.lanbetec.duplicates;

import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherFactory implements EngineWrapper {
	@Override
	public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
		if (provider == null) {
			return Cipher.getInstance(str);
		} else {
			return Cipher.getInstance(str, provider);
		}
	}
}
