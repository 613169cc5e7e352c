package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalData (not rebuilt here). */
public interface SignalData {
}
