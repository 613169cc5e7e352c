package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExoPlayerAdapter (not rebuilt here). */
public abstract class ExoPlayerAdapter {
    public PlayerListener reporter;
}
