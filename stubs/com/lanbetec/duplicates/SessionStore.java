package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SessionStore (not rebuilt here). */
public interface SessionStore {
}
