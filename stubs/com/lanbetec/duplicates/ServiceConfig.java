package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceConfig (not rebuilt here). */
public interface ServiceConfig {
}
