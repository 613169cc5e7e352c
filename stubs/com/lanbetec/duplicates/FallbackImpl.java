package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal FallbackImpl (not rebuilt here). */
public class FallbackImpl {
}
