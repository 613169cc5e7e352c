package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Monitor (not rebuilt here). */
public interface Monitor {
}
