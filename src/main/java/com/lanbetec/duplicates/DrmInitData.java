/*
 * Holds DRM scheme entries sorted into a fixed order, so that equal sets compare equal, and
 * parcels them as a typed array. The varargs constructor sorts the entries with this class's own
 * comparator and rejects two entries that share a uuid. The hash is computed on first use and
 * cached.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;

public final class DrmInitData implements Comparator<SchemeData>, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new DrmInitDataCreator();
    public int cachedHash;
    public final int dataCount;
    public final SchemeData[] schemeDatas;

    /**
     * With mutable set to true, the array is cloned before sorting, so the caller's array keeps
     * its order. Otherwise the caller's own array is sorted and kept.
     */
    public DrmInitData (boolean mutable, SchemeData ... schemeDatas) {
        if (mutable) {
            schemeDatas = (SchemeData[])schemeDatas.clone();
        }
        Arrays.sort(schemeDatas, (Comparator<SchemeData>)this);
        // The neighbour check relies on the sort putting entries with equal uuids next to each
        // other.
        for (int i = 1; i < schemeDatas.length; ++i) {
            if (schemeDatas[i - 1].uuid.equals(schemeDatas[i].uuid)) {
                throw new IllegalArgumentException("Duplicate data for uuid: ".concat(String.valueOf(schemeDatas[i].uuid)));
            }
        }
        this.schemeDatas = schemeDatas;
        this.dataCount = schemeDatas.length;
    }

    /**
     * Keeps entries in the order they were read, with no sort and no duplicate check.
     */
    public DrmInitData (Parcel in) {
        this.schemeDatas = in.createTypedArray(SchemeData.CREATOR);
        this.dataCount = this.schemeDatas.length;
    }

    @Override
    public int compare (SchemeData sd1, SchemeData sd2) {
        // When sd1 carries commonUuid, it compares equal to another common entry and greater than
        // any other entry. Otherwise the uuids are ordered by UUID.compareTo.
        return !Constants.commonUuid.equals(sd1.uuid) ? sd1.uuid.compareTo(sd2.uuid) : (Constants.commonUuid.equals(sd2.uuid) ? 0 : 1);
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        DrmInitData drmInitData = (DrmInitData)obj;
        // Array equality depends on order, and the constructor's sort fixes that order.
        return Arrays.equals(this.schemeDatas, drmInitData.schemeDatas);
    }

    @Override// java.lang.Object
    public int hashCode() {
        // A value of 0 means the hash is not yet computed, so an array whose hash is 0 is hashed
        // again on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.schemeDatas) + 0;
        }
        return this.cachedHash;
    }

    @Override// android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override// android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.schemeDatas, 0);
    }
}
