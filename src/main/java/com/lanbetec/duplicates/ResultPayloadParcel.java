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
     * The value from l0 goes back to s2 after the last field, so new fields must be written
     * between those two calls, each with its own id.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = Preconditions.l0(parcel, 20293);
        Preconditions.a0(parcel, 1, this.title, false);
        Preconditions.a0(parcel, 2, this.subtitle, false);
        Preconditions.e0(parcel, 3, this.items, false);
        Preconditions.s2(parcel, i);
    }
}
