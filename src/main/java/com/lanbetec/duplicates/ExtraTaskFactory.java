/*
 * Builds the signal task list, adding one extra IndexedTask when extended mode is on and the
 * request carries a payload.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ExtraTaskFactory extends SignalTaskFactory {

    public static final int DEFAULT_MODE = 0;

    public ExtraTaskFactory(Context context, String adapters, boolean embeddedAdapter) {
        super(context, adapters, embeddedAdapter);
    }

    @Override
    public final List createTasks(SignalContext request, Context context, SignalSettings conversionAdapters, SignalPlugin plugin) {
        List tasks;
        if (request.payload == null || !extendedMode) {
            tasks = super.createTasks(request, context, conversionAdapters, null);
        } else {

            // nextIndex is read before the base tasks are built, and the extra task is appended
            // last, after every base task, so it never displaces them.
            int nextRequestIndex = request.nextIndex();

            ArrayList cronTasks = new ArrayList();
            cronTasks.addAll(super.createTasks(request, context, conversionAdapters, null));
            cronTasks.add(new IndexedTask(request, conversionAdapters, nextRequestIndex));
            tasks = cronTasks;
        }
        return tasks;
    }
}
