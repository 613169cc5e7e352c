package com.lanbetec.duplicates;

import android.os.Parcel;

import java.util.List;

/** Stand-in for play-services' safe-parcel writer and checks under their shrunk names (not rebuilt here). */
public class by0 extends SafeParcels {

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

    public static <T> T e(T value) {
        return checkNotNull(value);
    }

    /** Checks an argument. */
    public static void n3(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks a state. */
    public static void m4(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
