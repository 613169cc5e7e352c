package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResponseInfo (not rebuilt here). */
public interface ResponseInfo {
}
