/*
 * Immutable four-field value that writes itself into a Parcel as a headed object. code and subCode
 * are written as int fields 1 and 2, label as string field 3 and timestamp as long field 4. The
 * header is then closed with finishObjectHeader, using the position that beginObjectHeader
 * returned.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class PayloadParcel extends ParcelableBase {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator();

    public final int code;
    public final int subCode;
    public final String label;
    public final long timestamp;

    public PayloadParcel(int code, int subCode, String label, long timestamp) {

        this.code = code;
        this.subCode = subCode;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, SafeParcels.OBJECT_HEADER);
        int code = this.code;
        // Field headers are written inline as (size << 16) | field id
        parcel.writeInt(262145);
        parcel.writeInt(code);
        int subCode = this.subCode;
        parcel.writeInt(262146);
        parcel.writeInt(subCode);
        ParcelWriter.writeString(parcel, 3, this.label, false);
        long timestamp = this.timestamp;
        // Following the header rule above, 524292 is (8 << 16) | 4, an 8-byte long as field 4,
        // just as 262145 and 262146 are (4 << 16) | 1 and (4 << 16) | 2 for the two ints.
        parcel.writeInt(524292);
        parcel.writeLong(timestamp);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
