package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal StorageModule (not rebuilt here). */
public class StorageModule {
}
