/*
 * Names five places data can come from: local, remote, two disk caches or memory.
 */
package com.lanbetec.duplicates;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;
}
