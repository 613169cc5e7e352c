package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ResultHeader header = null;
        ResultBody body = null;
        ResultFooter footer = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    header = ParcelReader.readParcelable(parcel, readInt, ResultHeader.CREATOR);
                    break;
                case '\u0002':
                    body = ParcelReader.readParcelable(parcel, readInt, ResultBody.CREATOR);
                    break;
                case '\u0003':
                    footer = ParcelReader.readParcelable(parcel, readInt, ResultFooter.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(header, body, footer);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
