package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VerificationUtils (not rebuilt here). */
public interface VerificationUtils {
}
