/*
 * Checked exception whose message constructors reject an empty message through
 * ParcelUtils.checkNotEmpty after the superclass stores it; the deprecated no-argument form skips
 * that check.
 */
package com.lanbetec.duplicates;

public class DetailedException extends Exception {

    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
        ParcelUtils.checkNotEmpty(message, "Detail message must not be empty");
    }

    public DetailedException(String message, Throwable cause) {
        super(message, cause);
        ParcelUtils.checkNotEmpty(message, "Detail message must not be empty");
    }
}
