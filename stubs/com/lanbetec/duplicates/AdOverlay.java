package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdOverlay (not rebuilt here). */
public interface AdOverlay {
}
