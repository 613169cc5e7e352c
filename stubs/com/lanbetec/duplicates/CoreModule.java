package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CoreModule (not rebuilt here). */
public class CoreModule {
}
