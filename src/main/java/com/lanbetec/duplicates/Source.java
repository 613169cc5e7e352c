package com.lanbetec.duplicates;

/** Provides an instance of a {@link SourceData}. */
public interface Source {
    SourceData getSource();
}
