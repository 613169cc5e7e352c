package com.lanbetec.duplicates;

/**
 * The editor's hook, held in FilterFragment.filterCallbacks: every tool calls it once it stored
 * its edited bitmap, naming itself as the editor's editType ("crop", "filter", ...).
 */
public interface FilterCallbacks {
    void onToolSaved(String editType);
}
