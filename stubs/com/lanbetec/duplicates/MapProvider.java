package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the ads SDK's provider of a map (not rebuilt here). */
public abstract class MapProvider implements Provider2 {
    public final Map map;

    public MapProvider(Map map) {
        this.map = map;
    }

    @Override
    public abstract Map get();
}
