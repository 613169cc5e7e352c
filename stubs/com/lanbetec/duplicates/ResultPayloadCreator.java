package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel creator of ResultPayloadParcel (not rebuilt here): it reads back what writeToParcel wrote. */
public class ResultPayloadCreator implements Parcelable.Creator<ResultPayloadParcel> {

    @Override
    public ResultPayloadParcel createFromParcel(Parcel parcel) {
        int end = SafeParcels.validateObjectHeader(parcel);
        String title = null;
        String subtitle = null;
        java.util.List items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcels.fieldId(header)) {
                case 1:
                    title = SafeParcels.readString(parcel, header);
                    break;
                case 2:
                    subtitle = SafeParcels.readString(parcel, header);
                    break;
                case 3:
                    items = SafeParcels.readList(parcel, header);
                    break;
                default:
                    SafeParcels.skipUnknownField(parcel, header);
            }
        }
        SafeParcels.ensureAtEnd(parcel, end);
        return new ResultPayloadParcel(title, subtitle, items);
    }

    @Override
    public ResultPayloadParcel[] newArray(int size) {
        return new ResultPayloadParcel[size];
    }
}
