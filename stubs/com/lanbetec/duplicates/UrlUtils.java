package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal UrlUtils (not rebuilt here). */
public interface UrlUtils {
}
