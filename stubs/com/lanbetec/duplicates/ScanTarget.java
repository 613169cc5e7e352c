package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ScanTarget (not rebuilt here). */
public abstract class ScanTarget {
    public android.content.Context context;
    public Object data;

    public abstract void onConfirm();
}
