package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlayerController (not rebuilt here). */
public interface PlayerController {

    void start();
}
