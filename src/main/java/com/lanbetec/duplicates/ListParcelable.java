/*
 * Parcelable wrapper for a list that stores an empty ArrayList in place of null, so items is never
 * null. writeToParcel writes the list as field 1 inside an object header that is opened and closed
 * through SafeParcels.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.duplicates.SafeParcels;

import java.util.ArrayList;
import java.util.List;

public final class ListParcelable extends ParcelableBase {

    public static final Parcelable.Creator<ListParcelable> CREATOR = new ListParcelableCreator();
    public final List items;

    public ListParcelable(List items) {
        List list;
        list = items;
        if (items == null) {
            list = new ArrayList<>();
        }
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcels.beginObjectHeader(dest, SafeParcels.OBJECT_HEADER);
        SafeParcels.writeList(dest, 1, this.items, false);
        SafeParcels.finishObjectHeader(dest, beginObjectHeader);
    }
}
