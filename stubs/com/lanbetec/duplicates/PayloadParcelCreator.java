/*
 * Reads fields 1 to 4 by id up to the end the header gives, skipping unknown ids; absent fields
 * stay 0 or null.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the safe-parcel creator of PayloadParcel (not rebuilt here): it reads back what writeToParcel wrote. */
public class PayloadParcelCreator implements Parcelable.Creator<PayloadParcel> {

    @Override
    public PayloadParcel createFromParcel(Parcel parcel) {
        int end = SafeParcels.validateObjectHeader(parcel);
        int code = 0;
        int subCode = 0;
        String label = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (SafeParcels.fieldId(header)) {
                case 1:
                    code = SafeParcels.readInt(parcel, header);
                    break;
                case 2:
                    subCode = SafeParcels.readInt(parcel, header);
                    break;
                case 3:
                    label = SafeParcels.readString(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcels.readLong(parcel, header);
                    break;
                default:
                    SafeParcels.skipUnknownField(parcel, header);
            }
        }
        SafeParcels.ensureAtEnd(parcel, end);
        return new PayloadParcel(code, subCode, label, timestamp);
    }

    @Override
    public PayloadParcel[] newArray(int size) {
        return new PayloadParcel[size];
    }
}
