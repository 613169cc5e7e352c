package com.lanbetec.duplicates;

/** Stand-in for play-services' item of background work (not rebuilt here). */
public interface WorkItem {

    Object run() throws Exception;
}
