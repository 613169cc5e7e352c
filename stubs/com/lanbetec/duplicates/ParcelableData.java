package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for play-services' parcelled message payload (not rebuilt here); its creator is the payload class's, which is not rebuilt. */
public abstract class ParcelableData implements MessagePayload {
    public static Parcelable.Creator<ParcelableData> CREATOR;
}
