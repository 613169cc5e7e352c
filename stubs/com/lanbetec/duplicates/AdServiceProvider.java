package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdServiceProvider (not rebuilt here). */
public interface AdServiceProvider {

    RequestComponentBuilder newComponentBuilder();

    SessionData2 session();

    AdServiceSettings settings();
}
