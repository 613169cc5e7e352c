package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's application module (not rebuilt here). */
public class AppModule {
    public Provider3 q;
}
