package com.lanbetec.duplicates;

import android.os.Parcel;

import java.util.List;

/** Stand-in for play-services' safe-parcel and check helpers, under the name some files give them (not rebuilt here). */
public class Preconditions extends SafeParcels {

    public static int l0(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void s2(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void a0(Parcel parcel, int id, String value, boolean writeNull) {
        writeString(parcel, id, value, writeNull);
    }

    public static void e0(Parcel parcel, int id, List value, boolean writeNull) {
        writeList(parcel, id, value, writeNull);
    }

    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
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
