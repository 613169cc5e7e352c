package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExecutionService (not rebuilt here). */
public interface ExecutionService {
}
