package com.lanbetec.duplicates;

/** Stand-in for the image loader's poolable item (not served here). */
public interface PooledItem {
}
