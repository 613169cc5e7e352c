package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the parcel creator of a place record (not served here). */
public class LocationRecordCreator implements Parcelable.Creator<LocationRecord> {

    @Override
    public LocationRecord createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        LocationRecord record = new LocationRecord();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    record.placeId = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    record.name = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    record.openNow = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    record.phone = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    record.website = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    record.details = ParcelReader.readParcelable(parcel, header, RecordDetails.CREATOR);
                    break;
                case 8:
                    record.iconUrl = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    record.photoRef = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    record.createdTime = ParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    record.updatedTime = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    record.verified = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    record.geometry = ParcelReader.readParcelable(parcel, header, RecordGeometry.CREATOR);
                    break;
                case 14:
                    record.types = ParcelReader.readStringList(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return record;
    }

    @Override
    public LocationRecord[] newArray(int size) {
        return new LocationRecord[size];
    }
}
