package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VastUtils (not rebuilt here). */
public interface VastUtils {
}
