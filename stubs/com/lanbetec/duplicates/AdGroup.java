package com.lanbetec.duplicates;

/** Stand-in for the media player's ad group (not served here): its ad count, durations and ad states. */
public class AdGroup {
    /** State of an ad that is not yet known or is available to play. */
    public static final int STATE_UNAVAILABLE = 0;
    public static final int STATE_AVAILABLE = 1;

    public final int count;
    public final int[] states;
    public final long[] durationsUs;

    public AdGroup(int count, int[] states, long[] durationsUs) {
        this.count = count;
        this.states = states;
        this.durationsUs = durationsUs;
    }

    /** The first ad after lastPlayedAdIndex that can still play, or the state count if none can. */
    public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        int next = lastPlayedAdIndex + 1;
        while (next < states.length && states[next] != STATE_UNAVAILABLE && states[next] != STATE_AVAILABLE) {
            next++;
        }
        return next;
    }
}
