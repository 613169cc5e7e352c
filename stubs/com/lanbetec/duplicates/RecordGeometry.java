package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a place record's geometry (not served here): a latitude and a longitude. */
public class RecordGeometry implements Parcelable {
    public static final Parcelable.Creator<RecordGeometry> CREATOR = new Parcelable.Creator<RecordGeometry>() {
        @Override
        public RecordGeometry createFromParcel(Parcel in) {
            return new RecordGeometry(in.readDouble(), in.readDouble());
        }

        @Override
        public RecordGeometry[] newArray(int size) {
            return new RecordGeometry[size];
        }
    };

    public final double latitude;
    public final double longitude;

    public RecordGeometry(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
