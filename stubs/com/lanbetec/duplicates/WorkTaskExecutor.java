package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's task executor (not served here; the app's TaskRunner is another class). */
public interface WorkTaskExecutor {
}
