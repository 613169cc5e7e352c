package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's details of the running app (not rebuilt here). */
public class AppDetails {
    public String name;
}
