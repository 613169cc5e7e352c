/*
 * Rebuilds a ProxyParcel from a tagged parcel: string fields with ids 1 and 2 are read, every
 * other id is skipped, and a field that never appears stays null.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyParcelCreator implements Parcelable.Creator<ProxyParcel> {
    @Override // android.os.Parcelable.Creator
    public final ProxyParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String field1 = null;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    field2 = ParcelReader.readString(parcel, readInt);
                }
            } else {
                field1 = ParcelReader.readString(parcel, readInt);
            }
        }
        // Confirms that reading stopped at the end offset given by readHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProxyParcel(field1, field2);
    }

    @Override // android.os.Parcelable.Creator
    public final ProxyParcel[] newArray(int i) {
        return new ProxyParcel[i];
    }
}
