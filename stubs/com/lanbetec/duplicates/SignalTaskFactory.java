package com.lanbetec.duplicates;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads SDK's factory of signal tasks (not rebuilt here): it makes none of its own. */
public class SignalTaskFactory {
    public final Context context;
    public final String adapters;
    public final boolean extendedMode;

    public SignalTaskFactory(Context context, String adapters, boolean extendedMode) {
        this.context = context;
        this.adapters = adapters;
        this.extendedMode = extendedMode;
    }

    public List createTasks(SignalContext request, Context context, SignalSettings settings, SignalPlugin plugin) {
        return new ArrayList();
    }
}
