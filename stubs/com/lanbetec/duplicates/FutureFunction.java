package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's function applied to a future's value (Guava's AsyncFunction in it; not rebuilt here). */
public interface FutureFunction {

    Object apply(Object input) throws Exception;
}
