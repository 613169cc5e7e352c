package com.lanbetec.duplicates;

import android.os.Parcel;

/** Stand-in for play-services' safe-parcel and check helpers, under the name some files give them (not rebuilt here). */
public class Preconditions extends SafeParcels {

    public static String checkNotEmpty(String value) {
        return checkNotEmpty(value, "Given String is empty or null");
    }

    public static int writeHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static void requireBuilder(Object value, Class type) {
        checkBuilderRequirement(value, type);
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    /** Starts an event of the given type from the source. */
    public static EventBuilder y0(Object source, int type) {
        return new EventBuilder(source, type);
    }
}
