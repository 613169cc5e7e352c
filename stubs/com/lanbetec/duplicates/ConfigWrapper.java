package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigWrapper (not rebuilt here). */
public class ConfigWrapper {

    public ConfigWrapper(DataSourceConfig dataSourceConfig) {
    }
}
