package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's feature state (not rebuilt here). */
public class FeatureState {
    public static final FeatureState instance = new FeatureState();

    public boolean enabled;
}
