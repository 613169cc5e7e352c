package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClockComponent (not rebuilt here). */
public interface ClockComponent {
}
