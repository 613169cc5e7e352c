package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigLogger (not rebuilt here). */
public interface ConfigLogger {
}
