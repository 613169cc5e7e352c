package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExecutorModule (not rebuilt here). */
public class ExecutorModule {
}
