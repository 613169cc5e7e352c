package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's ad cache, which also makes the loader's signals (not rebuilt here). */
public interface AdCache extends SignalsFactory {
}
