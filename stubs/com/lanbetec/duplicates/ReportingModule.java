package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ReportingModule (not rebuilt here). */
public class ReportingModule {
}
