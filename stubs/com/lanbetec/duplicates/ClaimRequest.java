package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClaimRequest (not rebuilt here). */
public interface ClaimRequest {

    java.util.concurrent.Executor getExecutor();

    Object getKey();
}
