package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's factory of the request component for generated signals (not rebuilt here). */
public interface ComponentRequestFactory {

    RequestComponentBuilder create(SignalData data);
}
