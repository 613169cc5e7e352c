package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SessionData2 (not rebuilt here). */
public interface SessionData2 {
}
