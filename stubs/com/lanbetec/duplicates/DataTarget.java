package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DataTarget (not rebuilt here). */
public interface DataTarget {

    void attach(DataSource2 dataSource2);
}
