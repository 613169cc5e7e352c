package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's details of an ad load result (not rebuilt here). */
public class AdResultDetails {
    public SessionLimits config;
}
