package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DataSource2 (not rebuilt here). */
public interface DataSource2 {
}
