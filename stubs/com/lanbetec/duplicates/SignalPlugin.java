package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalPlugin (not rebuilt here). */
public interface SignalPlugin {
}
