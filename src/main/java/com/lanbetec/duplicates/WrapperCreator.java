/*
 * Rebuilds a ParcelableMessage from a parcel by reading fields up to the end position taken from
 * the header. Field 1 is kept as ParcelableData and every other field is skipped.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class WrapperCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelableMessage[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = Preconditions.readHeader(parcel);
        ParcelableData parcelableData = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting to char compares only the low 16 bits of the field header with 1.
            if (((char) readHeader) != 1) {
                Preconditions.skipField(parcel, readHeader);
            } else {
                parcelableData = Preconditions.readParcelable(parcel, readHeader, ParcelableData.CREATOR);
            }
        }
        Preconditions.ensureAtEnd(parcel, validateObjectHeader);
        // If field 1 never appears, the message is built with null data.
        return new ParcelableMessage(parcelableData);
    }
}
