package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** Stand-in for the parcel creator of a sign-in status result (not served here): it reads fields 1 to 4. */
public class StatusResultCreator implements Parcelable.Creator<StatusResult> {

    @Override
    public StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        Resolution resolution = null;
        String token = null;
        String accountName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    resolution = ParcelReader.readParcelable(parcel, header, Resolution.CREATOR);
                    break;
                case 3:
                    token = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    accountName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status, resolution, token, accountName);
    }

    @Override
    public StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
