package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's and play-services' shared helpers, under the name some files give them (not rebuilt here). */
public class CommonUtils extends SafeParcels {

    /** Test mode only changes what the SDK asks its server for; there is no server here. */
    public static void applyTestMode(Context context, boolean testMode) {
    }

    public static String formatKey(RequestConfig request) {
        return String.valueOf(request);
    }

    public static void requireBuilderValue(Object value, Class type) {
        checkBuilderRequirement(value, type);
    }

    public static RequestTrace startTrace(Context context, String key, int format, AdRequestInfo request) {
        return new RequestTrace(key, format);
    }
}
