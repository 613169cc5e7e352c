package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalGenerator (not rebuilt here). */
public interface SignalGenerator {
}
