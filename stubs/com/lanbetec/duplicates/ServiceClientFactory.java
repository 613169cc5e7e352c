package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceClientFactory (not rebuilt here). */
public interface ServiceClientFactory {

    ServiceClient get();
}
