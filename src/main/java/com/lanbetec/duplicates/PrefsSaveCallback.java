/*
 * Saves a string under the key fixed at construction, through a static PrefsWriter.write call with
 * the stored context. save returns true whenever that write returns normally, and any exception it
 * throws propagates to the caller.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class PrefsSaveCallback implements ValueSaver {
    public final Context context;
    public final String key;

    public PrefsSaveCallback(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override // com.lanbetec.duplicates.ValueSaver
    public final boolean save(String value) {
        ValueHolder defaultValue = PrefsWriter.defaultValue;
        PrefsWriter writer = ServiceRegistry.instance.prefsWriter;
        PrefsWriter.write(this.context, this.key, value);
        return true;
    }
}
