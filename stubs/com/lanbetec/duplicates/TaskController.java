package com.lanbetec.duplicates;

/** Stand-in for a library's task controller (not served here). */
public interface TaskController {
    void dispatch(int code);
}
