/*
 * Declares one factory method that builds an object from an algorithm name and a security
 * Provider, passing on lookup failures.
 */
package com.lanbetec.duplicates;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory2
{
    Object create(final String p0, final Provider p1) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
