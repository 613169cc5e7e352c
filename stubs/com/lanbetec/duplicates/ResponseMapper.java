package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's mapper of a value to a future (not rebuilt here). Some files name
 * its method apply, others map; each implementation gives one of the two.
 */
public interface ResponseMapper extends FutureFunction {

    @Override
    default CacheEngine apply(Object input) throws Exception {
        return map(input);
    }

    default CacheEngine map(Object input) throws Exception {
        return apply(input);
    }
}
