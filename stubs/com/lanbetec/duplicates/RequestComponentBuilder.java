package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestComponentBuilder (not rebuilt here). */
public abstract class RequestComponentBuilder {
    public EventModule eventModule;
    public SignalsModule signalsModule;
}
