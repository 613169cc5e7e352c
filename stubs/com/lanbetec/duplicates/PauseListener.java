package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PauseListener (not rebuilt here). */
public interface PauseListener {

    void onPause();

    void onResume();
}
