package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SessionConfigProvider (not rebuilt here). */
public interface SessionConfigProvider {

    Object getConfig();
}
