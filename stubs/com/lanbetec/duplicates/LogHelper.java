package com.lanbetec.duplicates;

import java.util.Locale;

/** Stand-in for play services' logger (not served here): a tag and a message format. */
public class LogHelper {
    public final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }
}
