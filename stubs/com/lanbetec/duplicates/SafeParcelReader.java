package com.lanbetec.duplicates;

import android.os.Parcel;

/** Stand-in for play-services' safe-parcel reader (not rebuilt here). */
public class SafeParcelReader extends SafeParcels {

    public static void finish(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
