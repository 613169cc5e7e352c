package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's work spec DAO (not served here). */
public interface WorkSpecStore {
}
