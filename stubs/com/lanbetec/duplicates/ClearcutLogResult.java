package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClearcutLogResult (not rebuilt here). */
public class ClearcutLogResult {
    public final ClearcutLogConfig clearcutLogConfig;

    public ClearcutLogResult(ClearcutLogConfig clearcutLogConfig) {
        this.clearcutLogConfig = clearcutLogConfig;
    }
}
