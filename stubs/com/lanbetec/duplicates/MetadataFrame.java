package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for the media player's base of metadata frames (not served here): a frame id. */
public abstract class MetadataFrame implements Parcelable {
    public final String token;

    public MetadataFrame(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
