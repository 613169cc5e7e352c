package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VerificationOptions (not rebuilt here). */
public interface VerificationOptions {
}
