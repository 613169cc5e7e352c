package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel creator of ListParcelable (not rebuilt here): it reads back what writeToParcel wrote. */
public class ListParcelableCreator implements Parcelable.Creator<ListParcelable> {

    @Override
    public ListParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcels.validateObjectHeader(parcel);
        java.util.List items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcels.fieldId(header)) {
                case 1:
                    items = SafeParcels.readList(parcel, header);
                    break;
                default:
                    SafeParcels.skipUnknownField(parcel, header);
            }
        }
        SafeParcels.ensureAtEnd(parcel, end);
        return new ListParcelable(items);
    }

    @Override
    public ListParcelable[] newArray(int size) {
        return new ListParcelable[size];
    }
}
