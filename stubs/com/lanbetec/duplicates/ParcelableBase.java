package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for play-services' base of a safe parcelable (not rebuilt here). */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
