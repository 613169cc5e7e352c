package com.lanbetec.duplicates;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play-services' binder parcel helpers (not rebuilt here); the safe-parcel writing some files call here is SafeParcels'. */
public class ParcelUtils extends SafeParcels {
    public static final ClassLoader loader = ParcelUtils.class.getClassLoader();

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void ensureFullyRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    /** Reads a parcelable written after a presence flag, or null when the flag is 0. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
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

    /** Writes a binder interface as its binder, anything else as a parcel value. */
    public static void writeValue(Parcel parcel, Object value) {
        if (value == null || value instanceof IInterface) {
            parcel.writeStrongBinder(value == null ? null : ((IInterface) value).asBinder());
        } else {
            parcel.writeValue(value);
        }
    }

    public static IObjectWrapper readObjectWrapper(Parcel data, Parcel source) {
        return IObjectWrapper.Stub.asInterface(source.readStrongBinder());
    }

    public static IObjectWrapper readWrapper(Parcel data, Parcel source) {
        return readObjectWrapper(data, source);
    }
}
