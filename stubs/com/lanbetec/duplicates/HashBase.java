package com.lanbetec.duplicates;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the ads SDK's base of a content hash (not rebuilt here). */
public abstract class HashBase {
    public final Object lock = new Object();

    public MessageDigest getMessageDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public abstract byte[] hash(String text);
}
