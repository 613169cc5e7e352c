package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.duplicates.SafeParcels;

public class StringParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();
    public String text;

    /**
     * The argument is passed to SafeParcels.checkNotNull before it is stored.
     */
    public StringParcelable(String text) {
        SafeParcels.checkNotNull(text);
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Text is written as field 1 between the beginObjectHeader and finishObjectHeader calls, which share the returned int.
        int beginObjectHeader = SafeParcels.beginObjectHeader(dest, SafeParcels.OBJECT_HEADER);
        SafeParcels.writeString(dest, 1, this.text, false);
        SafeParcels.finishObjectHeader(dest, beginObjectHeader);
    }
}
