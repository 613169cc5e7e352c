package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the header of a sign-in result parcel (not served here): the user id. */
public class ResultHeader implements Parcelable {
    public static final Parcelable.Creator<ResultHeader> CREATOR = new Parcelable.Creator<ResultHeader>() {
        @Override
        public ResultHeader createFromParcel(Parcel in) {
            return new ResultHeader(in.readString());
        }

        @Override
        public ResultHeader[] newArray(int size) {
            return new ResultHeader[size];
        }
    };

    public final String uid;

    public ResultHeader(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
    }
}
