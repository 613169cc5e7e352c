package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's helper that unwraps a view handle (not rebuilt here). */
public class ViewHandles {

    public static Object unwrap(ViewHandle handle) {
        return handle == null ? null : handle.view();
    }
}
