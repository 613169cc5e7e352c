package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ParcelMapper (not rebuilt here). */
public class ParcelMapper {

    public ParcelMapper(RequestParcel requestParcel) {
    }
}
