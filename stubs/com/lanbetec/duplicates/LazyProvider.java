package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal LazyProvider (not rebuilt here). */
public interface LazyProvider {

    Object get();
}
