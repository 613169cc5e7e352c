package com.lanbetec.duplicates;

/** Stand-in for the media player's base track selector (not served here). */
public abstract class BaseSelector {
}
