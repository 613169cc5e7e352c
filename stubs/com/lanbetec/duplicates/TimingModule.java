package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TimingModule (not rebuilt here). */
public class TimingModule {
}
