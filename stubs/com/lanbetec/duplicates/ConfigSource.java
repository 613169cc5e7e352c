package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigSource (not rebuilt here). */
public interface ConfigSource {
}
