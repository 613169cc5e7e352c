/*
 * Rebuilds a MetadataParcel from a parcel of tagged fields. readHeader gives the end position, and
 * each entry then begins with an int header whose id selects a typed ParcelReader call; ids
 * without a case are skipped. Fields absent from the parcel keep the defaults set before the loop,
 * and ensureAtEnd checks the final position before the constructor runs.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MetadataParcelCreator implements Parcelable.Creator<MetadataParcel> {
    @Override // android.os.Parcelable.Creator
    public final MetadataParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Defaults for absent fields: strings 25 and 26 are empty, while every other string, the
        // list and the Boolean are null; the longs are 0 except field11.
        String field25 = "";
        String field26 = "";
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        String field27 = null;
        // -2147483648 is Integer.MIN_VALUE widened to long, the value field11 keeps if id 11 never
        // appears.
        long field11 = -2147483648L;
        // Ids 9 and 16 default to true, and ids 10 and 18 default to false.
        boolean field9 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field16 = true;
        boolean field18 = false;
        // each entry starts with a header whose low 16 bits hold the field id
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00040005 gives id 5; the
            // full int is still passed to the reader.
            char fieldId = (char) readInt;
            switch (fieldId) {
                case 2:
                    field2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    field5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    field6 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    field7 = ParcelReader.readLong(parcel, readInt);
                    break;
                // The literals '\b', '\t', '\n', '\f' and '\r' are ids 8, 9, 10, 12 and 13.
                case '\b':
                    field8 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    field9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\n':
                    field10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    field11 = ParcelReader.readLong(parcel, readInt);
                    break;
                case '\f':
                    field12 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\r':
                    field13 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 14:
                    field14 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 15:
                    field15 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 16:
                    field16 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 18:
                    field18 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    field19 = ParcelReader.readString(parcel, readInt);
                    break;
                case 21:
                    // Read as a Boolean object, so field21 can stay null when it is absent instead
                    // of defaulting to false.
                    field21 = ParcelReader.readBooleanObject(parcel, readInt);
                    break;
                case 22:
                    field22 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 23:
                    field23 = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 24:
                    field24 = ParcelReader.readString(parcel, readInt);
                    break;
                case 25:
                    field25 = ParcelReader.readString(parcel, readInt);
                    break;
                case 26:
                    field26 = ParcelReader.readString(parcel, readInt);
                    break;
                case 27:
                    field27 = ParcelReader.readString(parcel, readInt);
                    break;
                // Ids 1, 17, 20 and any id above 27 land here and are skipped, so extra fields do
                // not stop the parse.
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow id order, with no value for 1, 17 or 20.
        return new MetadataParcel(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
    }

    @Override // android.os.Parcelable.Creator
    public final MetadataParcel[] newArray(int i) {
        // Required by Parcelable.Creator; the entries start as null.
        return new MetadataParcel[i];
    }
}
