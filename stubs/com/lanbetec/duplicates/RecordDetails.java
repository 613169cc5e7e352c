package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a place record's details (not served here): a list of entries. */
public class RecordDetails implements Parcelable {
    public static final Parcelable.Creator<RecordDetails> CREATOR = new Parcelable.Creator<RecordDetails>() {
        @Override
        public RecordDetails createFromParcel(Parcel in) {
            RecordDetails details = new RecordDetails();
            in.readList(details.entries, RecordDetails.class.getClassLoader());
            return details;
        }

        @Override
        public RecordDetails[] newArray(int size) {
            return new RecordDetails[size];
        }
    };

    public final List entries = new ArrayList();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(entries);
    }
}
