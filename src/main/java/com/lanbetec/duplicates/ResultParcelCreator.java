package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ParcelStatus status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                status = ParcelReader.createParcelable(parcel, header, ParcelStatus.CREATOR);
                continue;
            }
            versionCode = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new VersionedStatusResult(versionCode, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedStatusResult[size];
    }
}
