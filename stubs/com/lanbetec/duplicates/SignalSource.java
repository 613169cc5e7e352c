package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalSource (not rebuilt here). */
public interface SignalSource {
}
