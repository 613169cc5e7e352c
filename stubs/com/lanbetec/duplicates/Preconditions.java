package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play services' argument checks and safe-parcel writing, under the name its callers use (not served here). */
public final class Preconditions {

    public static String checkNotEmpty(String value) {
        return checkNotEmpty(value, "Given String is empty or null");
    }

    public static String checkNotEmpty(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcel.begin(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcel.finish(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcel.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcel.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
