package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdPayload (not rebuilt here). */
public interface AdPayload extends ResultData {
}
