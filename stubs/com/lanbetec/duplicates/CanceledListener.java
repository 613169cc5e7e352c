package com.lanbetec.duplicates;

/** Stand-in for play-services' task cancellation listener (not rebuilt here). */
public interface CanceledListener {

    void onCanceled();
}
