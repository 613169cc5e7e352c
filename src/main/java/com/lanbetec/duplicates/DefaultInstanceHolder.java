/*
 * Holds one process-wide DefaultInstance, created when this class is first initialized.
 */
package com.lanbetec.duplicates;

public final class DefaultInstanceHolder {
    public static final DefaultInstance sharedInstance = new DefaultInstance();
}
