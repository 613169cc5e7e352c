package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's flag values (not rebuilt here): with no server, each flag has its default. */
public class AdFlagStore {

    public Object get(AdFlag flag) {
        return flag.defaultValue;
    }

    public Object getValue(AdFlag flag) {
        return get(flag);
    }
}
