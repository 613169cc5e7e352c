package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DecoderConfig (not rebuilt here). */
public abstract class DecoderConfig {
    public Object options;
}
