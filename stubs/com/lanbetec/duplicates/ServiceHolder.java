package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceHolder (not rebuilt here). */
public interface ServiceHolder {
}
