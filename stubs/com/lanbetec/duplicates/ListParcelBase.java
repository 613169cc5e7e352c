package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for play services' base of safe parcelables (not served here). */
public abstract class ListParcelBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
