package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdInfo (not rebuilt here). */
public interface AdInfo {
}
