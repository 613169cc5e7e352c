package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DelegateModule (not rebuilt here). */
public class DelegateModule {
}
