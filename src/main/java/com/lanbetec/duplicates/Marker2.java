/*
 * An empty marker interface with no members to implement.
 */
package com.lanbetec.duplicates;

public interface Marker2 {}
