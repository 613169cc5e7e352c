package com.lanbetec.duplicates;

import android.os.Parcel;

/** Stand-in for play-services' safe-parcel reader, under the name some files give it (not rebuilt here). */
public class ParcelReader extends SafeParcels {

    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
