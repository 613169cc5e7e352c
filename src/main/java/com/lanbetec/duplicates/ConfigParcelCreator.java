/*
 * Rebuilds a ConfigParcel from a field-tagged parcel. It reads fields until the end position given
 * by the header, then checks that the read stopped there.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator<ConfigParcel> {

    @Override
    public final ConfigParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Only id 2 is
            // read: a repeat overwrites the earlier value, and if the id is absent the value stays
            // 0.
            if (((char) header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.finish(parcel, end);
        return new ConfigParcel(value);
    }

    @Override
    public final ConfigParcel[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
