package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlayerListener (not rebuilt here). */
public interface PlayerListener {

    void onPause();

    void onPlay();

    void onPlayEnded();

    void onResume();
}
