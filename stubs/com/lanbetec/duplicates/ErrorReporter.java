package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's error reporter factory (not rebuilt here): its reporters only log. */
public class ErrorReporter {

    public static ErrorLogger create(String appId, String appVersion) {
        return new ErrorLogger();
    }

    public static ErrorLogger get(Context context, VersionInfo versionInfo) {
        return new ErrorLogger();
    }
}
