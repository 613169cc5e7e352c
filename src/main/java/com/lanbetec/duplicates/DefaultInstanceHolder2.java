/*
 * Holds one SharedInstance, created once when this class initializes.
 */
package com.lanbetec.duplicates;

public final class DefaultInstanceHolder2 {
	public static final SharedInstance INSTANCE = new SharedInstance();
}
