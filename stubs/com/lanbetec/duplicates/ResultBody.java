package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the body of a sign-in result parcel (not served here): the provider id. */
public class ResultBody implements Parcelable {
    public static final Parcelable.Creator<ResultBody> CREATOR = new Parcelable.Creator<ResultBody>() {
        @Override
        public ResultBody createFromParcel(Parcel in) {
            return new ResultBody(in.readString());
        }

        @Override
        public ResultBody[] newArray(int size) {
            return new ResultBody[size];
        }
    };

    public final String providerId;

    public ResultBody(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
    }
}
