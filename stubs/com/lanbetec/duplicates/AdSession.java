package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's session counter (not served here). */
public class AdSession {
}
