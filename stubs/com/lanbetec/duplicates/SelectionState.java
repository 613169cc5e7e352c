package com.lanbetec.duplicates;

/** Stand-in for the media player's track selection parameters (not served here). */
public class SelectionState {
}
