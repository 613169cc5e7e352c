/*
 * Declares an empty class with no fields or methods.
 */
package com.lanbetec.duplicates;

public class EmptyMarker2 {}
