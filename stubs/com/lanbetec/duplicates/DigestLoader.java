package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's loader of its message digest (not rebuilt here). */
public class DigestLoader implements Runnable {

    public DigestLoader() {
    }

    /** Warms up the digest the token codec uses. */
    @Override
    public void run() {
        new HashCalculator().getMessageDigest();
    }
}
