package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SimpleResult (not rebuilt here). */
public class SimpleResult {
}
