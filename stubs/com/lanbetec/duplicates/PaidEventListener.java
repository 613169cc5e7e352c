package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PaidEventListener (not rebuilt here). */
public interface PaidEventListener {
}
