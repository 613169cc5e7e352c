package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultPayload (not rebuilt here). */
public interface ResultPayload {
}
