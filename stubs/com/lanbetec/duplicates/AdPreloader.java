package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdPreloader (not rebuilt here). */
public interface AdPreloader {
}
