package com.lanbetec.duplicates;

import java.util.regex.Pattern;

/** Stand-in for the ads SDK's manager of session limits (not rebuilt here). */
public class AdSessionManager {
    public static final Pattern ERROR_PATTERN = Pattern.compile("Session limit reached: (\\d+)");

    public SessionLimits limits;
}
