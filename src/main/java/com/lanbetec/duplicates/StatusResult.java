/*
 * Immutable Parcelable carrying a Status, a Resolution, a token and an account name, with
 * StatusResultCreator as its CREATOR for rebuilding instances from a parcel.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public final Status status;

    public final Resolution resolution;

    public final String token;

    public final String accountName;



    public StatusResult(Status status, Resolution resolution, String token, String accountName) {
        super();
        this.status = status;
        this.resolution = resolution;
        this.token = token;
        this.accountName = accountName;
    }

    @Override
    public final void writeToParcel(Parcel payload, int flags) {
        // Fields are written inside a header opened first and closed last, each under a fixed id
        // from 1 to 4; the reading side depends on these ids, so they must stay stable.
        int headerPosition = Preconditions.beginHeader(payload, SafeParcels.OBJECT_HEADER);
        Preconditions.writeParcelable(payload,  1, this.status, flags, false);
        Preconditions.writeParcelable(payload, 2, this.resolution, flags, false);
        Preconditions.writeString(payload, 3, this.token, false);
        Preconditions.writeString(payload, 4, this.accountName, false);
        Preconditions.finishHeader(payload, headerPosition);
    }

}
