/*
 * Immutable pairing of a resource entry with an int index.
 */
package com.lanbetec.duplicates;

public final class ResourcePair {
    public final ResourceEntry entry;
    public final int index;

    public ResourcePair(ResourceEntry entry, int index) {
        this.entry = entry;
        this.index = index;
    }
}
