package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's parcelled ad request (not rebuilt here): its fields are not rebuilt, so it parcels as empty. */
public class AdRequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            return new AdRequestParcel();
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
