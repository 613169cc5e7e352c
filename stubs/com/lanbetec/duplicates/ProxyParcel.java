package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's parcelled pair of strings that ProxyParcelCreator reads (not rebuilt here). */
public class ProxyParcel extends ParcelableBase {
    public static final Parcelable.Creator<ProxyParcel> CREATOR = new ProxyParcelCreator();

    public final String first;
    public final String second;

    public ProxyParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcels.beginObjectHeader(parcel, SafeParcels.OBJECT_HEADER);
        SafeParcels.writeString(parcel, 1, first, false);
        SafeParcels.writeString(parcel, 2, second, false);
        SafeParcels.finishObjectHeader(parcel, start);
    }
}
