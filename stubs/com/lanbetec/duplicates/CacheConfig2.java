package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CacheConfig2 (not rebuilt here). */
public class CacheConfig2 {
}
