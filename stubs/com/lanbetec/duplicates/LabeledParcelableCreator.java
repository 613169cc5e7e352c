package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the media player's parcel creator of a labelled frame (not served here). */
public class LabeledParcelableCreator implements Parcelable.Creator<LabeledParcelable> {

    @Override
    public LabeledParcelable createFromParcel(Parcel in) {
        return new LabeledParcelable(in);
    }

    @Override
    public LabeledParcelable[] newArray(int size) {
        return new LabeledParcelable[size];
    }
}
