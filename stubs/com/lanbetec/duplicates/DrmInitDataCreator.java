package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the media player's parcel creator of DrmInitData (not served here). */
public class DrmInitDataCreator implements Parcelable.Creator<DrmInitData> {

    @Override
    public DrmInitData createFromParcel(Parcel in) {
        return new DrmInitData(in);
    }

    @Override
    public DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
