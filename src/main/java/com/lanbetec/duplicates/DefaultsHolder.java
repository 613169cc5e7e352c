/*
 * Holds one shared DefaultsFactory, created when this class initializes.
 */
package com.lanbetec.duplicates;

public final class DefaultsHolder {
    public static final DefaultsFactory instance = new DefaultsFactory();
}
