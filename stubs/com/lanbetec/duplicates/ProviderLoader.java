package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for a library's provider loader (not served here): it resolves the content provider of an authority. */
public final class ProviderLoader {

    public static Object load(Context context, String name, String tag) {
        return context.getPackageManager().resolveContentProvider(name, 0);
    }
}
