package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener of app foreground changes (not rebuilt here). */
public interface ActivityListener {

    void onForegroundChanged(boolean foreground);
}
