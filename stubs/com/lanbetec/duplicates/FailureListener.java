package com.lanbetec.duplicates;

/** Stand-in for play-services' task failure listener (not rebuilt here). */
public interface FailureListener {

    void onFailure(Exception exception);
}
