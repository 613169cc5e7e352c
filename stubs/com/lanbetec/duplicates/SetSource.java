package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SetSource (not rebuilt here). */
public interface SetSource {
}
