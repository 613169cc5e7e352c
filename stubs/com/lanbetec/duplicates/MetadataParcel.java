package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's app metadata parcel (not served here): its fields in the order they are read. */
public class MetadataParcel {
    public final Object[] fields;

    public MetadataParcel(Object... fields) {
        this.fields = fields;
    }
}
