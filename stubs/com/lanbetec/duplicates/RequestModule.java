package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestModule (not rebuilt here). */
public class RequestModule {
}
