package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultCallback2 (not rebuilt here). */
public interface ResultCallback2 {
}
