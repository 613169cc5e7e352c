package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal VideoListener (not rebuilt here). */
public interface VideoListener {
}
