/*
 * Round-trips one status code as a single int: writeToParcel writes it and CREATOR reads it back.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the sign-in SDK's parcelled connection result (not served here): a status code. */
public class ParcelStatus implements Parcelable {
    public static final Parcelable.Creator<ParcelStatus> CREATOR = new Parcelable.Creator<ParcelStatus>() {
        @Override
        public ParcelStatus createFromParcel(Parcel in) {
            return new ParcelStatus(in.readInt());
        }

        @Override
        public ParcelStatus[] newArray(int size) {
            return new ParcelStatus[size];
        }
    };

    public final int statusCode;

    public ParcelStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
