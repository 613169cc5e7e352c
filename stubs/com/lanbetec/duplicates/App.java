package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's application-wide services (not rebuilt here). */
public class App {
    public static final App instance = new App();

    public final ErrorLogger logger = new ErrorLogger();
}
