/*
 * Parcelable record of a place, holding its name, contact details, icon and photo references, two
 * timestamps, geometry and a list of types. writeToParcel writes the fields under numbered ids
 * between the start and finish of an object header. The full constructor fills in default details
 * and types when they are null.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LocationRecord extends ParcelableBase {
    /**
     * Creator that the Parcelable framework uses to read records back from a Parcel.
     */
    public static final Parcelable.Creator<LocationRecord> CREATOR = new LocationRecordCreator();
    public String placeId;
    public String name;
    public boolean openNow;
    public String phone;
    public String website;
    public RecordDetails details;
    public String iconUrl;
    public String photoRef;
    public long createdTime;
    public long updatedTime;
    public boolean verified;
    public RecordGeometry geometry;
    public List types;

    public LocationRecord() {
        // After either constructor, details is never null.
        this.details = new RecordDetails();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // headerStart marks where the object header begins; finishObjectHeader needs it to
        // complete the header once every field has been written.
        int headerStart = ParcelUtils.beginObjectHeader(parcel, SafeParcels.OBJECT_HEADER);
        ParcelUtils.writeString(parcel, 2, this.placeId, false);
        ParcelUtils.writeString(parcel, 3, this.name, false);
        boolean openNow = this.openNow;
        // Booleans and longs are written inline as a raw int header followed by the value, with a
        // boolean written as 1 or 0. Each header constant belongs with the value write right after
        // it, so move the two together.
        parcel.writeInt(262148);
        parcel.writeInt(openNow ? 1 : 0);
        ParcelUtils.writeString(parcel, 5, this.phone, false);
        ParcelUtils.writeString(parcel, 6, this.website, false);
        ParcelUtils.writeParcelable(parcel, 7, this.details, flags, false);
        ParcelUtils.writeString(parcel, 8, this.iconUrl, false);
        ParcelUtils.writeString(parcel, 9, this.photoRef, false);
        long createdTime = this.createdTime;
        parcel.writeInt(524298);
        parcel.writeLong(createdTime);
        long updatedTime = this.updatedTime;
        parcel.writeInt(524299);
        parcel.writeLong(updatedTime);
        boolean verified = this.verified;
        parcel.writeInt(262156);
        parcel.writeInt(verified ? 1 : 0);
        ParcelUtils.writeParcelable(parcel, 13, this.geometry, flags, false);
        ParcelUtils.writeList(parcel, 14, this.types, false);
        ParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    public LocationRecord(String placeId, String name, boolean openNow, String phone, String website, RecordDetails details, String iconUrl, String photoRef, long createdTime, long updatedTime, boolean verified, RecordGeometry geometry, List types) {
        List typeList;
        this.placeId = placeId;
        this.name = name;
        this.openNow = openNow;
        this.phone = phone;
        this.website = website;
        if (details == null) {
            this.details = new RecordDetails();
        } else {
            // details is copied: a new RecordDetails gets the caller's entries added to it, so the
            // record does not share the caller's details object. Null entries leave the new object
            // as it was constructed.
            List entries = details.entries;
            RecordDetails copy = new RecordDetails();
            if (entries != null) {
                copy.entries.addAll(entries);
            }
            this.details = copy;
        }
        this.iconUrl = iconUrl;
        this.photoRef = photoRef;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.verified = verified;
        this.geometry = geometry;
        // Unlike details, types keeps the caller's own list when one is given; only null is
        // replaced by a new empty list.
        if (types == null) {
            typeList = new ArrayList();
        } else {
            typeList = types;
        }
        this.types = typeList;
    }
}
