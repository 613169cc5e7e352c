package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel creator of StringParcelable (not rebuilt here): it reads back what writeToParcel wrote. */
public class StringParcelableCreator implements Parcelable.Creator<StringParcelable> {

    @Override
    public StringParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcels.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcels.fieldId(header)) {
                case 1:
                    text = SafeParcels.readString(parcel, header);
                    break;
                default:
                    SafeParcels.skipUnknownField(parcel, header);
            }
        }
        SafeParcels.ensureAtEnd(parcel, end);
        return new StringParcelable(text);
    }

    @Override
    public StringParcelable[] newArray(int size) {
        return new StringParcelable[size];
    }
}
