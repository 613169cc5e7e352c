package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigWrapper (not rebuilt here). */
public class ConfigWrapper {
    public final DataSourceConfig dataSourceConfig;

    public ConfigWrapper(DataSourceConfig dataSourceConfig) {
        this.dataSourceConfig = dataSourceConfig;
    }
}
