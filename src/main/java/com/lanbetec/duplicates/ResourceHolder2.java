/*
 * Holds one SharedResource, created when this class is initialised and reached through a public
 * static field.
 */
package com.lanbetec.duplicates;

public final class ResourceHolder2 {
    public static final SharedResource INSTANCE_HOLDER = new SharedResource();
}
