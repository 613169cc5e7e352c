package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceConfigModule (not rebuilt here). */
public interface ServiceConfigModule {

    ServiceConfig provide();
}
