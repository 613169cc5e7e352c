package com.lanbetec.duplicates;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play-services' binder parcel helpers (not rebuilt here). */
public class ParcelUtils {

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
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
}
