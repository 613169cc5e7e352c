/*
 * Rebuilds a ParcelableText from a parcel written as a headed object. It reads the end position
 * from the header, then walks the field records up to that position, keeping field id 1 as a
 * string and skipping all others.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = Helpers.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the field header for the comparison. A
            // repeated id 1 overwrites the earlier string, and when the id is absent the text
            // stays null.
            if (((char) readInt) != 1) {
                Helpers.skipUnknownField(parcel, readInt);
            } else {
                str = Helpers.readString(parcel, readInt);
            }
        }
        Helpers.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableText(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableText[i];
    }
}
