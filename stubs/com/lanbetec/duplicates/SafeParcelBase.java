package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for play services' base of safe parcelables, under the name its status result uses (not served here). */
public abstract class SafeParcelBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
