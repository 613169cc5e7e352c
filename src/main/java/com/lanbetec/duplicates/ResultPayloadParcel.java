package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResultPayloadParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultPayloadParcel> CREATOR = new ResultPayloadCreator();
    public String title;
    public String subtitle;
    public List items;

    public ResultPayloadParcel() {
    }

    public ResultPayloadParcel(String title, String subtitle, List items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    /**
     * The value from beginObjectHeader goes back to finishObjectHeader after the last field, so new fields must be written
     * between those two calls, each with its own id.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = Preconditions.beginObjectHeader(parcel, SafeParcels.OBJECT_HEADER);
        Preconditions.writeString(parcel, 1, this.title, false);
        Preconditions.writeString(parcel, 2, this.subtitle, false);
        Preconditions.writeList(parcel, 3, this.items, false);
        Preconditions.finishObjectHeader(parcel, i);
    }
}
