package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Stub (not rebuilt here). */
public class Stub {

    public static IObjectWrapper asInterface(android.os.IBinder iBinder) {
        return null; // GEN-BODY
    }
}
