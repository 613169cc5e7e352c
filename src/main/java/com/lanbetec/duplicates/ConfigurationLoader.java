/*
 * Creates a loader holding the context, executor and sources, then starts two tasks. The primary
 * task runs PrimaryTaskFactory on the executor when the signal config is enabled. Otherwise it is
 * an already-completed task holding a value from the clock generator. The secondary task always
 * runs SecondaryTaskFactory. Each task run on the executor reports completion to a ResultListener
 * on that same executor.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class ConfigurationLoader {
    public final Context context;
    public final Executor executor;
    public final ConfigSource fallbackProvider;
    public final SettingsSource settingsProvider;
    public final SignalSource signalProvider;
    public Task primaryTask;
    public Task secondaryTask;
    public final ConfigSource clock;

    public static ConfigurationLoader create(Context context, Executor executor, SettingsSource settings, SignalSource signals) {
        ClockImpl clock;
        // The same ClockImpl instance becomes the clock field and also serves the disabled path
        // below.
        ConfigurationLoader loader = new ConfigurationLoader(context, executor, settings, signals, clock = new ClockImpl(), new FallbackImpl());
        // The cast requires the signal source to be a SignalConfig; any other implementation
        // throws ClassCastException.
        if (((SignalConfig) signals).enabled) {
            Task loaded = Tasks.call(executor, new PrimaryTaskFactory(loader));
            loaded.addListener(loader.executor, new ResultListener(loader));
            loader.primaryTask = loaded;
        } else {
            // No executor work is queued on this path and no ResultListener is attached.
            loader.primaryTask = Tasks.forResult(clock.generate());
        }
        Task secondaryLoaded = Tasks.call(loader.executor, new SecondaryTaskFactory(loader));
        secondaryLoaded.addListener(loader.executor, new ResultListener(loader));
        loader.secondaryTask = secondaryLoaded;
        return loader;
    }

    public ConfigurationLoader(Context context, Executor executor, SettingsSource settings, SignalSource signals, ClockImpl clockSource, FallbackImpl fallback) {
        this.context = context;
        this.executor = executor;
        this.settingsProvider = settings;
        this.signalProvider = signals;
        this.clock = clockSource;
        this.fallbackProvider = fallback;
    }
}
