/*
 * Builds an ad request configuration by handing the context, key, bundles, location, flags, mode,
 * label and tag straight to AdRequestBase, with no state of its own.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfig extends AdRequestBase {
    public AdRequestConfig(Context context, String key, Bundle extras, Bundle params, boolean enabled, Location location, int flags, int mode, String label, String tag, AdOptions options) {
        super(context, key, extras, params, enabled, location, flags, mode, label, tag);
    }
}
