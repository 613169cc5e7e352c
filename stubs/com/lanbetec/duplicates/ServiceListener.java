package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceListener (not rebuilt here). */
public interface ServiceListener {
}
