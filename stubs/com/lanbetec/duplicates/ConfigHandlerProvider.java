package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigHandlerProvider (not rebuilt here). */
public interface ConfigHandlerProvider {

    Object provide();
}
