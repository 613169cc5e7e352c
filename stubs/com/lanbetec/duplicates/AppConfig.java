package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AppConfig (not rebuilt here). */
public class AppConfig {

    public AppConfig(Object a, ConfigLogger configLogger1, Object c) {
    }
}
