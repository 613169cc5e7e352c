package com.lanbetec.duplicates;

/** The duplicate filter screen, as its extension list sees it: told when a tick changes. */
public interface ItemSelectionListener {
    void updateButtonStates();
}
