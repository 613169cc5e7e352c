package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalsFactory (not rebuilt here). */
public interface SignalsFactory {
}
