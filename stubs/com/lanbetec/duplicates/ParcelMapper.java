package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's mapper of generated signals to a reply parcel (not rebuilt here). */
public class ParcelMapper implements FutureFunction {
    public final RequestParcel request;

    public ParcelMapper(RequestParcel request) {
        this.request = request;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("the ads pipeline is not rebuilt here");
    }
}
