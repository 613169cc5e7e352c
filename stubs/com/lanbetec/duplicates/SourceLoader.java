package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SourceLoader (not rebuilt here). */
public interface SourceLoader {

    Object load(Object a, Object b, Object c);
}
