package com.lanbetec.duplicates;

/** Stand-in for a library's owner of refreshable tasks (not served here). */
public interface TaskOwner {
    void refresh();
}
