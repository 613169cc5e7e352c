package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextHolder (not rebuilt here). */
public interface ContextHolder {

    android.content.Context getContext();
}
