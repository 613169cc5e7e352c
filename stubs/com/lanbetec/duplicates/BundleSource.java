package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal BundleSource (not rebuilt here). */
public interface BundleSource {
}
