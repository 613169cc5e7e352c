package com.lanbetec.duplicates;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the sign-in SDK's resolution of a failed call (not served here): the intent that would resolve it. */
public class Resolution implements Parcelable {
    public static final Parcelable.Creator<Resolution> CREATOR = new Parcelable.Creator<Resolution>() {
        @Override
        public Resolution createFromParcel(Parcel in) {
            return new Resolution(PendingIntent.readPendingIntentOrNullFromParcel(in));
        }

        @Override
        public Resolution[] newArray(int size) {
            return new Resolution[size];
        }
    };

    public final PendingIntent intent;

    public Resolution(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PendingIntent.writePendingIntentOrNullToParcel(intent, dest);
    }
}
