package com.lanbetec.duplicates;

/** Stand-in for the media player's playback exception (not served here). */
public class PlaybackException extends Exception {

    public PlaybackException(String message) {
        super(message);
    }
}
