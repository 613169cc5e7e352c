package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for play-services' safe-parcel reader, under the name some files give it (not rebuilt here). */
public class ParcelReader extends SafeParcels {

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        if (readSize(parcel, header) == 0) {
            return null;
        }
        return parcel.readInt() != 0;
    }
}
