package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Dependencies (not rebuilt here). */
public class Dependencies {
}
