package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestEvent (not rebuilt here). */
public interface RequestEvent {
}
