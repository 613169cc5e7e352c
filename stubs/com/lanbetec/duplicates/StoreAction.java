package com.lanbetec.duplicates;

/** Stand-in for a library's store action (not served here). */
public interface StoreAction {
    Store apply(StoreUpdate data);
}
