/*
 * Declares an empty final class with no fields or behavior.
 */
package com.lanbetec.duplicates;

public final class EmptyMarker {}
