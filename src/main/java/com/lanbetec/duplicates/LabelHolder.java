/*
 * Mutable holder for a single name string, null until it is assigned.
 */
package com.lanbetec.duplicates;

public final class LabelHolder {
    public String name;
}
