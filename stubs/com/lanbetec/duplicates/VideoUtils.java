package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VideoUtils (not rebuilt here). */
public interface VideoUtils {
}
