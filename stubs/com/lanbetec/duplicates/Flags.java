package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's flags (not served here): each flag answers its default. */
public final class Flags {
    public static final Flag maxTotalDuration = new Flag(3600000);
    public static final Flag maxEventCount = new Flag(1000);
    public static final Flag DEEP_LINK_TIMEOUT = new Flag(3600000L);

    /** One flag and its default. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        /** The flag's value for the given override, or its default when there is none. */
        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
