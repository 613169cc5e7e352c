/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanbetec.duplicates;

public final class EmptyHolder2 {}
