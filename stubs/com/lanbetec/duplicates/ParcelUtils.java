package com.lanbetec.duplicates;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Stand-in for play services' parcel helpers (not served here): binder argument helpers and safe-parcel writing. */
public final class ParcelUtils {
    public static final ClassLoader loader = ParcelUtils.class.getClassLoader();

    public static String checkNotEmpty(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }

    /** Reads a parcelable written after a presence flag, or null when the flag is 0. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /** Writes a presence flag, then the parcelable. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void ensureFullyRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static IObjectWrapper readWrapper(Parcel data, Parcel reply) {
        return IObjectWrapper.Stub.asInterface(data.readStrongBinder());
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return SafeParcel.begin(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcel.finish(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcel.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcel.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = SafeParcel.begin(parcel, id);
        parcel.writeList(list);
        SafeParcel.finish(parcel, start);
    }
}
