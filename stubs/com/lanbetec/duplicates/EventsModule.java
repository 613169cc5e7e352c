package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventsModule (not rebuilt here). */
public interface EventsModule {
}
