package com.lanbetec.duplicates;

import android.os.Parcel;

/** Stand-in for play-services' safe-parcel writer and reader, under the name some files give them (not rebuilt here). */
public class ParcelWriter extends SafeParcels {

    public static int readSize(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

}
