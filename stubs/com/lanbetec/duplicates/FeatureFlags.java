package com.lanbetec.duplicates;

/** Stand-in for a library's feature flags (not served here): every flag is off. */
public final class FeatureFlags {
    public static final Flag enabledFlag = new Flag(Boolean.FALSE);

    /** One flag and its value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
