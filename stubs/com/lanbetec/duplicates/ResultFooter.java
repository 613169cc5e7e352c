package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the footer of a sign-in result parcel (not served here): whether the user is new. */
public class ResultFooter implements Parcelable {
    public static final Parcelable.Creator<ResultFooter> CREATOR = new Parcelable.Creator<ResultFooter>() {
        @Override
        public ResultFooter createFromParcel(Parcel in) {
            return new ResultFooter(in.readInt() != 0);
        }

        @Override
        public ResultFooter[] newArray(int size) {
            return new ResultFooter[size];
        }
    };

    public final boolean isNewUser;

    public ResultFooter(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNewUser ? 1 : 0);
    }
}
