package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClearcutLogResult (not rebuilt here). */
public class ClearcutLogResult {

    public ClearcutLogResult(ClearcutLogConfig clearcutLogConfig) {
    }
}
