package com.lanbetec.duplicates;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the ads SDK's secondary signal load (not rebuilt here): signal gathering is not rebuilt, so it answers the loader's fallback. */
public class SecondaryTaskFactory implements Callable<Bundle> {
    public final ConfigurationLoader loader;

    public SecondaryTaskFactory(ConfigurationLoader loader) {
        this.loader = loader;
    }

    @Override
    public Bundle call() {
        return loader.fallbackProvider.generate();
    }
}
