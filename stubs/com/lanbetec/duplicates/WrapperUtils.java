package com.lanbetec.duplicates;

/** Stand-in for play-services' object wrapper helpers, under the name one file gives them (not rebuilt here). */
public class WrapperUtils {

    public static Object unwrap(IObjectWrapper wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
