package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PageTextExtractor (not rebuilt here). */
public interface PageTextExtractor {
}
