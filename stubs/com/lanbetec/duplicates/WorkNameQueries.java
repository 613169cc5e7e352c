package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's work name DAO (not served here). */
public interface WorkNameQueries {
}
