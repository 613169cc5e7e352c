package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's loaded configuration state (not rebuilt here). */
public interface ConfigState {

    ConfigEntry entry();
}
