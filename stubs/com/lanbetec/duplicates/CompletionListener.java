package com.lanbetec.duplicates;

/** Stand-in for play-services' task completion listener (not rebuilt here). */
public interface CompletionListener {

    void onComplete(TaskHandle task);
}
