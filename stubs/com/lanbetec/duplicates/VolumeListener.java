package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VolumeListener (not rebuilt here). */
public interface VolumeListener {

    void onMuteChanged(boolean a);
}
