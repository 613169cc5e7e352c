package com.lanbetec.duplicates;

/** Stand-in for a library's store update (not served here). */
public class StoreUpdate {
}
