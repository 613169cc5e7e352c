package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.duplicates.by0;

public class StringParcelable extends ParcelBaseSafe {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();
    public String text;

    /**
     * The argument is passed to by0.e before it is stored.
     */
    public StringParcelable(String text) {
        by0.e(text);
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Text is written as field 1 between the l0 and s2 calls, which share the returned int.
        int beginObjectHeader = by0.l0(dest, 20293);
        by0.a0(dest, 1, this.text, false);
        by0.s2(dest, beginObjectHeader);
    }
}
