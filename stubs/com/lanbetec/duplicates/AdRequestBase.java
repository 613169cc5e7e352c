package com.lanbetec.duplicates;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Stand-in for the ads SDK's base of an ad request and its settings (not rebuilt here). */
public class AdRequestBase {
    public final Context context;
    public final String key;
    public final Bundle extras;
    public final Bundle params;
    public final boolean enabled;
    public final Location location;
    public final int flags;
    public final int mode;
    public final String label;
    public final String tag;

    public AdRequestBase(Context context, String key, Bundle extras, Bundle params, boolean enabled, Location location, int flags, int mode, String label, String tag) {
        this.context = context;
        this.key = key;
        this.extras = extras;
        this.params = params;
        this.enabled = enabled;
        this.location = location;
        this.flags = flags;
        this.mode = mode;
        this.label = label;
        this.tag = tag;
    }
}
