/*
 * Maps a response object to a CacheEngine. Any non-null response returns the future supplied at
 * construction, while null yields an ErrorFuture carrying AdError code 1.
 */
package com.lanbetec.duplicates;

public final class NativeAdMapper implements ResponseMapper {

    @Override
    public final CacheEngine map(Object responseObject) {
        return responseObject != null
                ? nativeAdFuture
                : new ErrorFuture(new AdError(
                        1, "Retrieve required value in native ad response failed."));
    }

    public NativeAdMapper(CacheEngine nativeAdFuture) {
        this.nativeAdFuture = nativeAdFuture;
    }

    public final CacheEngine nativeAdFuture;
}
