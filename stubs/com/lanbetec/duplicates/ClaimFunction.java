package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClaimFunction (not rebuilt here). */
public class ClaimFunction {

    public ClaimFunction(ClaimableTask claimableTask, ValueSourceHolder valueSourceHolder1, ClientContext clientContext2, ClaimRequest claimRequest3) {
    }
}
