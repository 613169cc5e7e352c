package com.lanbetec.duplicates;

/** Stand-in for the media player's ad playback state (not served here): its ad groups. */
public class AdPlaybackState {
    public static final AdPlaybackState EMPTY = new AdPlaybackState();

    public final AdGroup[] adGroups;

    public AdPlaybackState(AdGroup... adGroups) {
        this.adGroups = adGroups;
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        return adGroups[adGroupIndex];
    }
}
