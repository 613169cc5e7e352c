/*
 * Abstract MetadataFrame subclass whose constructor only forwards its token upward.
 */
package com.lanbetec.duplicates;

public abstract class ParcelBase extends MetadataFrame {
    public ParcelBase(String token) {
        super(token);
    }
}
