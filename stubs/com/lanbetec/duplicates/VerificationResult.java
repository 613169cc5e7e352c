package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VerificationResult (not rebuilt here). */
public abstract class VerificationResult {
    public boolean verified;
}
