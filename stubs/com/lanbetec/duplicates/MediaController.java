package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MediaController (not rebuilt here). */
public interface MediaController {
}
