package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ViewUtils (not rebuilt here). */
public interface ViewUtils {
}
