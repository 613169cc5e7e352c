package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's task executor (not served here). */
public interface TaskRunner {
}
