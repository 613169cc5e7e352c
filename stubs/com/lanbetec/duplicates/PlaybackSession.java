package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlaybackSession (not rebuilt here). */
public interface PlaybackSession {
}
