package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClearcutLogConfig (not rebuilt here). */
public class ClearcutLogConfig {
}
