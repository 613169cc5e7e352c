package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal BundleHelper (not rebuilt here). */
public interface BundleHelper {
}
