package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdResponseInfo (not rebuilt here). */
public interface AdResponseInfo {
}
