package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdViewHolder (not rebuilt here). */
public interface AdViewHolder {
}
