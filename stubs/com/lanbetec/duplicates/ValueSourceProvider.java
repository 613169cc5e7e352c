package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider of its signal source (not rebuilt here). */
public interface ValueSourceProvider extends Provider3 {

    @Override
    ValueSource get();
}
