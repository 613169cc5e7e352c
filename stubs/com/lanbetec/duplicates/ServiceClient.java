package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceClient (not rebuilt here). */
public interface ServiceClient {
}
