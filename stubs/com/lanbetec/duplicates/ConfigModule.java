package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigModule (not rebuilt here). */
public interface ConfigModule {
}
