package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's service settings of a loader (not rebuilt here). */
public class AdServiceSettings {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
