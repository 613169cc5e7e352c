package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ValueSupplier (not rebuilt here). */
public interface ValueSupplier {
}
