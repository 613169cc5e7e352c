package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AppConfig (not rebuilt here). */
public class AppConfig {
    public final Object a;
    public final ConfigLogger configLogger;
    public final Object c;

    public AppConfig(Object a, ConfigLogger configLogger, Object c) {
        this.a = a;
        this.configLogger = configLogger;
        this.c = c;
    }
}
