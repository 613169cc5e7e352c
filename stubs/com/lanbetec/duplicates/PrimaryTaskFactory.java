package com.lanbetec.duplicates;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the ads SDK's primary signal load (not rebuilt here): signal gathering is not rebuilt, so it answers the loader's defaults. */
public class PrimaryTaskFactory implements Callable<Bundle> {
    public final ConfigurationLoader loader;

    public PrimaryTaskFactory(ConfigurationLoader loader) {
        this.loader = loader;
    }

    @Override
    public Bundle call() {
        return loader.clock.generate();
    }
}
