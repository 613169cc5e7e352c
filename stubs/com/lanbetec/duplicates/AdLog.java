package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLog (not rebuilt here). */
public class AdLog {

    public static void d(String text) {
        // GEN-BODY
    }

    public static void e(String text, android.os.RemoteException remoteException1) {
        // GEN-BODY
    }

    public static void error(String text) {
        // GEN-BODY
    }

    public static void error(String text, Object b) {
        // GEN-BODY
    }

    public static void log(String text) {
        // GEN-BODY
    }

    public static void logWarning(String text, IllegalArgumentException illegalArgumentException1) {
        // GEN-BODY
    }

    public static void warn(String text) {
        // GEN-BODY
    }

    public static void warning(String text) {
        // GEN-BODY
    }
}
