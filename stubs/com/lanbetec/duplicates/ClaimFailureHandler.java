package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClaimFailureHandler (not rebuilt here). */
public class ClaimFailureHandler {

    public ClaimFailureHandler(ClaimableTask claimableTask, ValueSourceHolder valueSourceHolder1) {
    }
}
